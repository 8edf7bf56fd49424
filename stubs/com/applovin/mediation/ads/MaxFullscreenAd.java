/*
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: what its
 * interstitial and rewarded ads share. A load answers through the listener on the main
 * thread, failing while the system property ads.offline is true; showing a loaded ad tells
 * displayed, then hidden, and uses the ad up. Each step is logged under the ad unit's name.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class MaxFullscreenAd {
    static final MaxAd AD = new MaxAd() {
    };
    static final MaxError ERROR = new MaxError() {
    };
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(adUnitId, "loadAd");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Success depends on the system property ads.offline, which the MAX SDK does not
                // read.
                ready = !Boolean.getBoolean("ads.offline");
                if (ready) {
                    listener.onAdLoaded(AD);
                } else {
                    listener.onAdLoadFailed(adUnitId, ERROR);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        Log.i(adUnitId, "showAd");
        if (!ready) {
            listener.onAdDisplayFailed(AD, ERROR);
            return;
        }
        ready = false;
        // Displayed and hidden are reported back to back inside showAd, while MAX reports hidden
        // only once the user closes the ad.
        listener.onAdDisplayed(AD);
        onShown();
        listener.onAdHidden(AD);
    }

    /** What happens between display and hiding. */
    void onShown() {
    }
}
