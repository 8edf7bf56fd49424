package com.app.kartugosoktengkorak;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game as the launcher does and plays it through its own views. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected Context context;
    protected ActivityController<? extends Activity> controller;
    protected MainActivity activity;

    @Before
    public void setUpHost() {
        context = RuntimeEnvironment.getApplication();
        // The host's media: every sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        System.clearProperty("ads.offline");
    }

    /** Launches the activity that the manifest's launcher intent names. */
    @SuppressWarnings("unchecked")
    protected MainActivity launch() throws ClassNotFoundException {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(launcher, intent).setup();
        activity = (MainActivity) controller.get();
        return activity;
    }

    protected void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected void pref(String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    protected String pref(String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "0");
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void click(int id) {
        View view = activity.findViewById(id);
        assertEquals(true, view.performClick());
    }
}
