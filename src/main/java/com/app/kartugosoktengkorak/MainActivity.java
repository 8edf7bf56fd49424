/*
 * Runs a scratch-card game screen in which each card is a grid of 16 scratchable covers over one
 * bomb image and fifteen logo images, reshuffled for every card. Releasing a cover past 40%
 * reveals it and clicks its image, and getImage then adds to a running tally. That tally ends the
 * card on a bomb or after fifteen safe picks, adjusts points, and chains the result and next-card
 * dialogs through Handler delays. All progress lives in several SharedPreferences files as
 * strings: cards left, card number, wins, bombs, points, steps and a few flags. Almost every
 * method reloads those values before changing them, so the counters survive restarts. AdMob and
 * AppLovin MAX interstitial and rewarded ads are loaded at start, shown at chosen remaining-card
 * counts, and a watched rewarded ad grants either points or cards.
 */
package com.app.kartugosoktengkorak;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.app.kartugosoktengkorak.util.CircleAnimationUtil;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.daasuu.cat.CountAnimationTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fujisoft22.WScratchView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import im.delight.android.audio.MusicManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * The activity is also the MAX rewarded-ad listener, so the onAdLoaded, onAdLoadFailed, onAdHidden
 * and onUserRewarded overrides near the end of the class belong to rewardedAd only. The MAX
 * interstitial gets its own listener object in LoadInterstitalAd, and the AdMob interstitial uses
 * the callbacks set in loadAdmob.
 */
public class MainActivity extends AppCompatActivity implements MaxRewardedAdListener {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = "MainActivity";
    /**
     * Holds the checked state read from whichever ToggleButton was clicked last. All toggle
     * listeners share it, so its value only means something inside the listener that has just set
     * it.
     */
    boolean on;
    /**
     * The current between-cards dialog. Every AskNext call builds a new one, and its own next
     * button dismisses it.
     */
    Dialog dialogNext;
    /**
     * The window of the most recently built AskTutorial or AskNext dialog. textAnimMinus8 and
     * textAnim25 look up their score label in it, so they must run while it still points at an
     * AskNext window.
     */
    Window win;
    ImageButton btnPlay;
    LinearLayout lin_bg, lin_card;
    /**
     * v100 mirrors the remaining-card count stored under K100. count is the tally for the current
     * card: plus one per safe image and minus one per bomb, so it reaches 15 only when all fifteen
     * logos are found.
     */
    int v100, count;
    /**
     * In-memory copies of the stored bomb total (B100) and win total (P100). count_pil is reloaded
     * only by btn_triger's handler, so AskMenang adds one to whatever value was loaded last, or to
     * 0 in a fresh activity.
     */
    private int countBom, count_pil;
    RelativeLayout relCard;
    private ToggleButton btn_snd;
    Button reset_button, btn_triger;
    private TextView tvCount, tvKar10, tv_jumlahbom, tv_point2, tv_stpbom;
    CountAnimationTextView tv_jumlahkartu, tv_point, tvS2, tv_pil;
    boolean disabled = true;
    ImageView img1, img2, img3, img3b, img4, img5, img6, img6b, img7, img8, img9, img9b, img10, img11, img12, img12b, bg_card;
    /**
     * Drawable ids dealt onto the 16 card images: exactly one bomb and fifteen logos. initView
     * reorders this array in place on every call.
     */
    private Integer[] setImages;
    /**
     * View ids of the 16 card images, in the same slot order that initView uses, so setImages[i]
     * is always dealt onto the view with images[i].
     */
    Integer[] images;
    /**
     * preferences (AppPrefs) holds dialogNewGame, which decides between the first-run dialog and
     * the resume dialog. preferences2 (AppPrefs2) holds loadP, which tells AskNext whether the
     * finished card was a win.
     */
    SharedPreferences preferences, preferences2;
    SharedPreferences.Editor prefsEditor, prefsEditor2;
    /**
     * prefReward (AppPrefsRw) holds splitReward, which onUserRewarded reads to choose between the
     * points reward and the cards reward. prefLoad (AppPrefsLoad) gates the resume dialog at
     * start.
     */
    SharedPreferences prefReward, prefLoad;
    SharedPreferences.Editor prefsEditorReward, prefEditorLoad;
    private WScratchView sV1, sV2, sV3, sV3b, sV4, sV5, sV6, sV6b, sV7, sV8, sV9, sV9b, sV10, sV11, sV12, sV12b;
    /**
     * count_s counts every reveal on the current card, win or lose, and is shown as the step
     * count. count_ke is the card number that AskNext writes to KE100.
     */
    int count_s, count_ke;
    ScrollViewText tv_view;
    /**
     * The last scratch percentage reported by any of the 16 covers. All covers share this single
     * value, and each onDetach reads it to decide whether the cover just released is revealed.
     */
    private float mPercentage;
    private TextView percentageView1;
    /**
     * Failed load attempts of the MAX interstitial so far. It sets the exponential retry delay in
     * LoadInterstitalAd.
     */
    private int retry = 0;
    public static boolean isClicked;
    public static boolean isClicked2;
    public static final String ANY_FIELD_SPK = "0";
    int i = 0;
    /**
     * Working copy of the points total stored as CP. Each point method reloads it from storage
     * before adding or subtracting, so the stored value, not this field, is the real total.
     */
    private int c_point = 0;
    /**
     * Printed after the plus sign in textAnim. Nothing in this class changes it, so the float-up
     * label always reads +1, which matches the single point that getPoin adds.
     */
    private long voteMultiplier = 1;
    ImageView stpbom;
    ImageView stpwin;
    private InterstitialAd interstitialAd;
    // adView Admob
    private AdView adView;
    private MaxInterstitialAd interstitialAdLove;
    private MaxAdView adViewLove;
    private MaxRewardedAd rewardedAd;
    /**
     * Consecutive load failures of the rewarded ad. onAdLoaded resets it to 0, and onAdLoadFailed
     * uses it for its backoff delay.
     */
    private int retryAttempt;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android rejects the
        // request with an exception. That is why it comes before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        // Admob banner
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // All three ad loads start here so that later show calls may find an ad ready. Every show
        // site checks isReady or null first, so an ad that has not finished loading is simply
        // skipped.
        loadAdmob();
        createRewardedAd();
        LoadInterstitalAd();
        // Tidak ditampilkan (INVISIBLE)
        tvCount = findViewById(R.id.tvcount);
        // tvCount holds the running tally that getImage writes on every change. It stays hidden
        // the whole time, and the game logic uses the int field, not this text.
        tvCount.setVisibility(View.INVISIBLE);

        tv_jumlahkartu = findViewById(R.id.text_jumlahkartu);

        tvKar10 = findViewById(R.id.text_jumlahkartu2);
        tvKar10.setVisibility(View.INVISIBLE);

        tv_pil = findViewById(R.id.txt_piala);
        tv_jumlahbom = findViewById(R.id.text_jumlahbom);
        tv_view = findViewById(R.id.text_view);
        tv_view.startScroll();

        tv_point = findViewById(R.id.tv_stpwin);
        tv_point2 = findViewById(R.id.tv_stpwin2);
        tv_point2.setVisibility(View.INVISIBLE);

        tv_stpbom = findViewById(R.id.tv_stpbom);

        btn_snd = findViewById(R.id.btn_sound);
        // The toggle starts unchecked with the sound-on icon, so the music is started here to
        // match. The listener below keeps the icon and the service in step after that.
        btn_snd.setBackgroundResource(R.drawable.soundx);
        PlayBackgroundSound();
        btn_snd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A checked toggle means muted: the checked branch shows the off icon and stops
                // the service. Unchecking it starts the service again.
                on = ((ToggleButton) v).isChecked();
                if (on) {
                    btn_snd.setBackgroundResource(R.drawable.sound0);
                    StopBackgroundSound();
                } else {
                    btn_snd.setBackgroundResource(R.drawable.soundx);
                    PlayBackgroundSound();
                }
            }
        });
        // preferences ads rewards
        prefReward = getSharedPreferences("AppPrefsRw", MODE_PRIVATE);
        // This editor writes splitReward. The points button below fetches a fresh editor each time
        // before using it.
        prefsEditorReward = prefReward.edit();
        // Trigger Point
        final ToggleButton btn_pl = findViewById(R.id.btn_poinplus);
        btn_pl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The preferences are fetched again on each click so that the write below goes to
                // the current AppPrefsRw file, which getCard's video button may have cleared. The
                // button is then disabled at once so one click cannot queue several rewarded ads.
                // A plain background thread sleeps two minutes and then re-enables it through
                // runOnUiThread, because views may only be changed on the UI thread.
                prefReward = getSharedPreferences("AppPrefsRw", MODE_PRIVATE);
                prefsEditorReward = prefReward.edit();
                // jeda clic
                // Set button click to false
                btn_pl.setEnabled(false);
                // Schedule click button to true after 2 minutes
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 120000 ms is the two-minute lock that the toast below tells the
                            // player about.
                            Thread.sleep(120000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btn_pl.setEnabled(true);
                            }
                        });
                    }
                }).start();
                // Both toggle states do the same thing. They set splitReward to "1" so that
                // onUserRewarded grants the points reward, then try to show the rewarded ad three
                // seconds later. If no ad is ready at that moment, nothing is shown and no reward
                // follows, while the button still stays locked for the full two minutes.
                on = ((ToggleButton) v).isChecked();
                if (on) {
                    Toast.makeText(MainActivity.this, "Tunggu 2 Menit lagi", Toast.LENGTH_SHORT).show();
                    isClicked = true;
                    prefsEditorReward.putString("splitReward", "1");
                    prefsEditorReward.apply();
                    // trigger ads display after 3 seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rewardedAd.isReady()) {
                                rewardedAd.showAd();
                            }
                        }
                    }, 3000);
                } else {
                    Toast.makeText(MainActivity.this, "Tunggu 2 Menit lagi", Toast.LENGTH_SHORT).show();
                    isClicked = true;
                    prefsEditorReward.putString("splitReward", "1");
                    prefsEditorReward.apply();
                    // trigger ads display after 3 seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rewardedAd.isReady()) {
                                rewardedAd.showAd();
                            }
                        }
                    }, 3000);
                }
            }
        });
        // The tutorial opens on every click, but only the checked state also tries the AdMob
        // interstitial. Because each click flips the toggle, every second click attempts an ad.
        ToggleButton btn_tanya = findViewById(R.id.btn_tanya);
        btn_tanya.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                on = ((ToggleButton) v).isChecked();
                if (on) {
                    AskTutorial().show();
                    showInterstitial();
                } else {
                    AskTutorial().show();
                }
            }
        });
        // Both toggle states open MainAbout. The toggle state only changes how the button looks.
        ToggleButton btn_info = findViewById(R.id.btn_info);
        btn_info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                on = ((ToggleButton) v).isChecked();
                if (on) {
                    Intent intent = new Intent(MainActivity.this, MainAbout.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivity.this, MainAbout.class);
                    startActivity(intent);
                }
            }
        });
        // Refreshes the header counters (cards, bombs, wins, points) from storage. AskResume also
        // clicks this button from code after it reloads a card.
        btn_triger = findViewById(R.id.img_button);
        btn_triger.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // SharePreference
                // load kartu 100
                SharedPreferences prefs = getSharedPreferences("MY_SHARED_PREF100", MODE_PRIVATE);
                String strSaved100 = prefs.getString("K100", "0");
                // The remaining cards are counted up from 0 only when a value is stored. With the
                // default "0" the label keeps whatever it showed before.
                if (!strSaved100.equals("0")) {
                    v100 = Integer.valueOf(strSaved100);
                    tv_jumlahkartu.setAnimationDuration(3000).countAnimation(0, v100);
                }
                //load Kartu ke
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences prefs = getSharedPreferences("MY_SHARED_KE", MODE_PRIVATE);
                        String strSaveKe = prefs.getString("KE100", "0");

                        SharedPreferences prefs2 = getSharedPreferences("MY_SHARED_PIL", MODE_PRIVATE);
                        String strSavePil = prefs2.getString("P100", "0");
                        // count_pil is reloaded here, and again just below, so AskMenang's next
                        // increment starts from the stored win total.
                        count_pil = Integer.valueOf(strSavePil);

                        // Six seconds after the click, the bomb label is overwritten with cards
                        // played minus wins. For example, KE100 "12" and P100 "5" show 7. Until
                        // then it shows the stored bomb total set further down. parseInt throws if
                        // either stored string is not a number.
                        int war = Integer.parseInt(strSaveKe) - Integer.parseInt(strSavePil);
                        tv_jumlahbom.setText(war + "");
                    }
                }, 6000);
                // load Bom
                SharedPreferences prefs2 = getSharedPreferences("MY_SHARED_BOM", MODE_PRIVATE);
                String strSave2 = prefs2.getString("B100", "0");
                countBom = Integer.valueOf(strSave2);
                // Shows the stored bomb total right away. The delayed task above replaces it with
                // the played-minus-wins difference.
                tv_jumlahbom.setText(countBom + "");
                // load Piala
                SharedPreferences prefs3 = getSharedPreferences("MY_SHARED_PIL", MODE_PRIVATE);
                String strSave3 = prefs3.getString("P100", "0");
                count_pil = Integer.valueOf(strSave3);
                tv_pil.setText(count_pil + "");
                // load Point
                SharedPreferences prefs5 = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
                String strSave5 = prefs5.getString("CP", "0");
                // The points text is shown as stored. A missing CP shows "0".
                tv_point.setText(strSave5 + "");
            }
        });
        percentageView1 = findViewById(R.id.percentage);
        // The percentage readout is kept hidden, although updatePercentage still writes every
        // value into it.
        percentageView1.setVisibility(View.INVISIBLE);
        lin_bg = findViewById(R.id.lin_bg);
        lin_card = findViewById(R.id.lin_card);
        relCard = findViewById(R.id.root);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img3b = findViewById(R.id.img3b);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);
        img6 = findViewById(R.id.img6);
        img6b = findViewById(R.id.img6b);
        img7 = findViewById(R.id.img7);
        img8 = findViewById(R.id.img8);
        img9 = findViewById(R.id.img9);
        img9b = findViewById(R.id.img9b);
        img10 = findViewById(R.id.img10);
        img11 = findViewById(R.id.img11);
        img12 = findViewById(R.id.img12);
        img12b = findViewById(R.id.img12b);
        bg_card = findViewById(R.id.bgcard);

        sV1 = findViewById(R.id.scratch_view1);
        sV2 = findViewById(R.id.scratch_view2);
        sV3 = findViewById(R.id.scratch_view3);
        sV3b = findViewById(R.id.scratch_view3b);
        sV4 = findViewById(R.id.scratch_view4);
        sV5 = findViewById(R.id.scratch_view5);
        sV6 = findViewById(R.id.scratch_view6);
        sV6b = findViewById(R.id.scratch_view6b);
        sV7 = findViewById(R.id.scratch_view7);
        sV8 = findViewById(R.id.scratch_view8);
        sV9 = findViewById(R.id.scratch_view9);
        sV9b = findViewById(R.id.scratch_view9b);
        sV10 = findViewById(R.id.scratch_view10);
        sV11 = findViewById(R.id.scratch_view11);
        sV12 = findViewById(R.id.scratch_view12);
        sV12b = findViewById(R.id.scratch_view12b);

        // The covers are shown once here so they carry the cover drawable. The one-second task
        // below hides them again together with the board, which leaves an empty screen until a
        // card is dealt.
        showView();

        // One bomb and fifteen logos. getImage recognises the bomb by comparing a view's drawable
        // with ic_bom, so every extra ic_bom entry here would be one more bomb on the board.
        setImages = new Integer[]{
                R.drawable.ic_bom, R.drawable.ic_logo,
                R.drawable.ic_logo, R.drawable.ic_logo,
                R.drawable.ic_logo, R.drawable.ic_logo,
                R.drawable.ic_logo, R.drawable.ic_logo,
                R.drawable.ic_logo, R.drawable.ic_logo,
                R.drawable.ic_logo, R.drawable.ic_logo,
                R.drawable.ic_logo, R.drawable.ic_logo,
                R.drawable.ic_logo, R.drawable.ic_logo
        };

        // The order must match the img1 to img12b fields that initView assigns by index, because
        // index 0 to 15 here is dealt setImages[0] to setImages[15].
        images = new Integer[]{
                R.id.img1, R.id.img2, R.id.img3, R.id.img3b,
                R.id.img4, R.id.img5, R.id.img6, R.id.img6b,
                R.id.img7, R.id.img8, R.id.img9, R.id.img9b,
                R.id.img10, R.id.img11, R.id.img12, R.id.img12b
        };
        // reset button
        reset_button = findViewById(R.id.reset_button);
        // sembunyikan kartu waktu awal
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // One second after start, the board, the card frame and all covers are hidden.
                // Nothing is visible until btnPlay, AskNext or AskResume deals a card.
                lin_bg.setVisibility(View.INVISIBLE);
                lin_card.setVisibility(View.INVISIBLE);
                hideView();
            }
        }, 1000);
        // Deals a first shuffled layout into the hidden images, so the board already holds one
        // bomb and fifteen logos before the first card starts.
        initView();
        // init preferences
        preferences = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // This editor is used by newKartu to record dialogNewGame once the starter cards are
        // granted.
        prefsEditor = preferences.edit();
        // btn new State
        btnPlay = findViewById(R.id.btn_main);
        // Deals the next card. The flag nextB in AppPrefBtn is "1" while a card is in play:
        // AskNext's next button and AskResume set it, and onCreate and AskNext clear it. While it
        // is set, a press only shakes the board and reminds the player. A MAX interstitial is
        // shown first whenever one is ready, before any of these checks.
        btnPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
                    }
                SharedPreferences prefB=getSharedPreferences("AppPrefBtn", MODE_PRIVATE);
                String nextB = prefB.getString("nextB","0");
                 if (nextB.equals("0")){
                        // Load kartu 100
                     SharedPreferences prefsKu = getSharedPreferences("MY_SHARED_PREF100", MODE_PRIVATE);
                      String ku = prefsKu.getString("K100", "0");
                     // A K100 of "0" (or a missing key) means no cards are left. The player then
                     // gets the exchange dialog instead of a new card, and the banner says the
                     // cards are gone.
                     if (!ku.equals("0")){
                            v100 = Integer.valueOf(ku);
                            String v101 = String.valueOf(v100);
                            tv_jumlahkartu.setAnimationDuration(3000).countAnimation(0, v100);
                            // Writes back the same value that was just read. The count itself
                            // changes only when a card ends, in AskMenang or AskKalah.
                            SavePreferences100("K100", v101);
                            // After 100 ms the tally is zeroed, the covers are reset through
                            // reset_button, and loadKartu100 deals a fresh shuffle. This path does
                            // not set nextB, unlike the dialog buttons that also deal cards.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    count=0;
                                    tvCount.setText(""+count);
                                    reset_button.performClick();
                                    showView();
                                    loadKartu100();
                                }
                            }, 100);
                        }
                     else {
                         Toast.makeText(MainActivity.this, "Kartu Habis", Toast.LENGTH_SHORT).show();
                         tv_view.setText("KARTU HABIS");
                         tv_view.setTextColor(Color.CYAN);
                          getCard().show();
                        }
                    }
                 else {
                         Toast.makeText(MainActivity.this, "Mainkan Dulu Kartumu", Toast.LENGTH_SHORT).show();
                         YoYo.with(Techniques.Shake)
                                        .duration(600)
                                        .playOn(findViewById(R.id.lin_bg));
                                YoYo.with(Techniques.Shake)
                                        .duration(600)
                                        .playOn(findViewById(R.id.lin_card));
                                // Load kartu 100
                                SharedPreferences prefs2 = getSharedPreferences("MY_SHARED_PREF100", MODE_PRIVATE);
                                String strSaved100 = prefs2.getString("K100", "0");
                                    // Integer.valueOf of "0" gives 0, so the delayed reminder
                                    // toast appears only when two or more cards remain.
                                    v100 = Integer.valueOf(strSaved100);
                                    if (v100>1){
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                    Toast.makeText(MainActivity.this, "Kamu masih punya kartu "+v100, Toast.LENGTH_LONG).show();
                                    }
                                }, 500);
                            }
                        }
                    }
                });

        // Event Click Card
        img1.setOnClickListener(new OnClickListener() {
            // Each card image passes itself to getImage. The scratch callbacks below trigger these
            // listeners with performClick once a cover is revealed, so the image is scored as the
            // cover goes.
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img1);
            }
        });
        img2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img2);
            }
        });
        img3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img3);
            }
        });
        img3b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img3b);
            }
        });
        img4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img4);
            }
        });
        img5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img5);
            }
        });
        img6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img6);
            }
        });
        img6b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img6b);
            }
        });
        img7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img7);
            }
        });
        img8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img8);
            }
        });
        img9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img9);
            }
        });
        img9b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img9b);
            }
        });
        img10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img10);
            }
        });
        img11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img11);
            }
        });
        img12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img12);
            }
        });
        img12b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button clicked
                getImage(img12b);
            }
        });
        // Proses Kartu
        sV1.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                // Every stroke overwrites the shared mPercentage. The value that onDetach sees is
                // therefore the last report from whichever cover moved last.
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                // All 16 covers use the same rule when the finger lifts. If more than 40% is
                // cleared, the cover is fully revealed and locked, its image is clicked so
                // getImage scores it, and the percentage is forced to 100. For example, a release
                // at 45% reveals and scores img1, while a release at 30% leaves the cover partly
                // scratched and still scratchable.
                if (mPercentage > 40F) {
                    sV1.setScratchAll(true);
                    sV1.setScratchable(false);
                    img1.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV1.setScratchable(false);
                }
                // The notification sound plays on every lift, whether or not the cover was
                // revealed.
                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV2.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV2.setScratchAll(true);
                    sV2.setScratchable(false);
                    img2.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV2.setScratchable(false);
                }

                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV3.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV3.setScratchAll(true);
                    sV3.setScratchable(false);
                    img3.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV3.setScratchable(false);
                }
                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV3b.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV3b.setScratchAll(true);
                    sV3b.setScratchable(false);
                    img3b.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV3b.setScratchable(false);
                }
                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV4.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV4.setScratchAll(true);
                    sV4.setScratchable(false);
                    img4.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV4.setScratchable(false);
                }

                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV5.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV5.setScratchAll(true);
                    sV5.setScratchable(false);
                    img5.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV5.setScratchable(false);
                }

                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV6.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV6.setScratchAll(true);
                    sV6.setScratchable(false);
                    img6.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV6.setScratchable(false);
                }

                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV6b.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV6b.setScratchAll(true);
                    sV6b.setScratchable(false);
                    img6b.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV6b.setScratchable(false);
                }
                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV7.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV7.setScratchAll(true);
                    sV7.setScratchable(false);
                    img7.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV7.setScratchable(false);
                }

                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV8.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV8.setScratchAll(true);
                    sV8.setScratchable(false);
                    img8.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV8.setScratchable(false);
                }

                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV9.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV9.setScratchAll(true);
                    sV9.setScratchable(false);
                    img9.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV9.setScratchable(false);
                }

                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV9b.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV9b.setScratchAll(true);
                    sV9b.setScratchable(false);
                    img9b.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV9b.setScratchable(false);
                }
                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV10.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV10.setScratchAll(true);
                    sV10.setScratchable(false);
                    img10.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV10.setScratchable(false);
                }

                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV11.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV11.setScratchAll(true);
                    sV11.setScratchable(false);
                    img11.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV11.setScratchable(false);
                }

                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV12.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV12.setScratchAll(true);
                    sV12.setScratchable(false);
                    img12.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV12.setScratchable(false);
                }

                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        sV12b.setOnScratchCallback(new WScratchView.OnScratchCallback() {
            @Override
            public void onScratch(float percentage) {
                updatePercentage(percentage);
            }

            @Override
            public void onDetach(boolean fingerDetach) {
                if (mPercentage > 40F) {
                    sV12b.setScratchAll(true);
                    sV12b.setScratchable(false);
                    img12b.performClick();
                    updatePercentage(100);
                }
                if (mPercentage > 100F) {
                    sV12b.setScratchable(false);
                }

                MusicManager.getInstance().play(MainActivity.this, R.raw.notif);
            }
        });
        //Hapus Shared Preferences btn pref
        getSharedPreferences("AppPrefBtn", MODE_PRIVATE).edit().clear().commit();
        // AppPrefBtn is cleared just above, so a card left in play when the app closed does not
        // block the play button; AskResume sets the flag again when it reloads a card.
        // dialogNewGame stays "0" until newKartu's button is pressed. On a first launch the
        // starter dialog therefore appears after three seconds, with the play button hidden until
        // 100 cards are granted.
        if (preferences.getString("dialogNewGame", "0").equals("0")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    newKartu().show();
                }
            }, 3000);
            btnPlay.setVisibility(View.INVISIBLE);
        } else {
            // btn new State display
            btnPlay.setVisibility(View.VISIBLE);
            // init preferences load
            prefLoad = getSharedPreferences("AppPrefsLoad", MODE_PRIVATE);
            prefEditorLoad = prefLoad.edit();
            // Nothing in this class writes the AppPrefsLoad key. As a result, every launch after
            // the first shows the resume dialog after three seconds.
            if (prefLoad.getString("AppPrefsLoad", "0").equals("0")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AskResume().show();
                    }
                }, 3000);
            }
        }
    }
    //Admob
    public void loadAdmob() {
        // Loads one AdMob interstitial into interstitialAd. The full-screen callback clears the
        // field when the ad closes or fails to show, and loads the next one only after a close. At
        // most one ad is held, and showInterstitial finds null while a load is still pending.
        InterstitialAd.load(
                this,
                AD_UNIT_ID,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull final InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                        Toast.makeText(MainActivity.this, "onAdLoaded()", Toast.LENGTH_SHORT).show();
                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                        // Reloading right after the ad is dismissed keeps one ad
                                        // in flight for the next showInterstitial call. After a
                                        // failed show, no reload is started here.
                                        loadAdmob();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(
                                            AdError adError) {
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // No retry is scheduled on a failed load. interstitialAd stays null until
                        // loadAdmob runs again, which in this class happens only in onCreate and
                        // after a dismissed ad.
                        interstitialAd = null;
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());
                        Toast.makeText(MainActivity.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Shows the held AdMob interstitial, or shows a toast when none is loaded. It is called at
     * fixed remaining-card counts in AskKalah, from the resume dialog and from the tutorial
     * toggle.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise toast.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * image fly to destView
     *
     */
    private void FlyPoin(ImageView Poin) {
        // Flies a revealed safe image toward the points area relPermata over 600 ms. The point is
        // added only in onAnimationEnd, so the stored total rises about 600 ms after the reveal.
        // The +25 win bonus in getImage can therefore be saved before the last card's +1.
        final ImageView imgPoin = Poin;
        RelativeLayout avatarLayout = findViewById(R.id.relPermata);
        CircleAnimationUtil circleAnimationUtil = new CircleAnimationUtil();

        circleAnimationUtil.attachActivity(this).setTargetView(imgPoin).setMoveDuration(600).setDestView(avatarLayout).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Menambahkan Point
                getPoin();
            }

            @Override
            public void onAnimationCancel(final Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }

        }).startAnimation();
    }

    /**
     * image fly to destView
     *
     */
    private void FlyBom(ImageView Bom) {
        // Runs the same flight toward the bomb counter relBom, but its listener does nothing when
        // the flight ends. All bomb bookkeeping happens in getImage and AskKalah instead.
        final ImageView imgPoin = Bom;
        RelativeLayout avatarLayout = findViewById(R.id.relBom);
        CircleAnimationUtil circleAnimationUtil = new CircleAnimationUtil();
        circleAnimationUtil.attachActivity(this).setTargetView(imgPoin).setMoveDuration(600).setDestView(avatarLayout).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(final Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }

        }).startAnimation();
    }

    /**
     * Adds one point by reading CP, adding 1 and committing it. After 200 ms it reads the value
     * again to update tv_point and float the +1 label. For example, CP "41" becomes "42". A stored
     * total of exactly "0" skips the refresh, and a CP that is not a number makes parseInt throw.
     */
    private void getPoin() {
        // load Point
        SharedPreferences prefs5 = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
        String strSave5 = prefs5.getString("CP", "0");
        c_point = Integer.parseInt(strSave5);
        c_point = c_point + 1;
        String cp = String.valueOf(c_point);
        SavePrePoint("CP", cp);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
                String strSavedp = prefs.getString("CP", "0");
                if (!strSavedp.equals("0")) {
                    c_point = Integer.valueOf(strSavedp);
                    tv_point.setText(String.valueOf(c_point));
                    textAnim();
                }
            }
        }, 200);
    }
    /**
     * Uses the same read, add, commit and delayed-refresh steps with 25, so "10" becomes "35". Its
     * float, textAnim25, draws inside the AskNext dialog window, so it needs win and tvS2 to have
     * been set there first.
     */
    private void getPoin25() {
        // load Point
        SharedPreferences prefs5 = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
        String strSave5 = prefs5.getString("CP", "0");
        c_point = Integer.parseInt(strSave5);
        c_point = c_point + 25;
        String cp = String.valueOf(c_point);
        SavePrePoint("CP", cp);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
                String strSavedp = prefs.getString("CP", "0");
                if (!strSavedp.equals("0")) {
                    c_point = Integer.valueOf(strSavedp);
                    tv_point.setText(String.valueOf(c_point));
                    textAnim25();
                }
            }
        }, 200);
    }
    /**
     * image fly to destView
     *
     */
    private void FlyPoin10(ImageView Poin) {
        // This is the flight used by the points reward. When the image from AskPoinPlus reaches
        // relPermata, getPoinFly10 adds 10 points.
        final ImageView imgPoin = Poin;
        RelativeLayout avatarLayout = findViewById(R.id.relPermata);
       CircleAnimationUtil circleAnimationUtil = new CircleAnimationUtil();
        circleAnimationUtil.attachActivity(this).setTargetView(imgPoin).setMoveDuration(600).setDestView(avatarLayout).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Menambahkan Point
                getPoinFly10();
            }
            @Override
            public void onAnimationCancel(final Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }

        }).startAnimation();
    }
    /**
     * image fly to destView
     *
     */
    private void FlyKartu10(ImageView Poin) {
        // This is the flight used by the cards reward, toward the card counter relKar. When it
        // ends, getKarFly10 sets the card count.
        final ImageView imgPoin = Poin;
        RelativeLayout avatarLayout = findViewById(R.id.relKar);
        CircleAnimationUtil circleAnimationUtil = new CircleAnimationUtil();
        circleAnimationUtil.attachActivity(this).setTargetView(imgPoin).setMoveDuration(600).setDestView(avatarLayout).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Menambahkan Kartu
                getKarFly10();
            }

            @Override
            public void onAnimationCancel(final Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }

        }).startAnimation();
    }

    /**
     * Sets K100 to 10 outright rather than adding 10. A player with 3 cards left ends up with 10,
     * and the label counts up from 0 to 10 after 200 ms.
     */
    private void getKarFly10() {
        SavePreferences100("K100", "10");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_jumlahkartu.setAnimationDuration(3000).countAnimation(0, 10);
                text10Flay();
            }
        }, 200);
    }
    /**
     * Adds 10 points with the same read, add, commit and delayed-refresh steps as getPoin. For
     * example, "90" becomes "100", followed by a yellow +10 float.
     */
    private void getPoinFly10() {
        // load Point
        SharedPreferences prefs5 = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
        String strSave5 = prefs5.getString("CP", "0");
        c_point = Integer.parseInt(strSave5);
        c_point = c_point + 10;
        String cp = String.valueOf(c_point);
        SavePrePoint("CP", cp);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
                String strSavedp = prefs.getString("CP", "0");
                if (!strSavedp.equals("0")) {
                    c_point = Integer.valueOf(strSavedp);
                    tv_point.setText(String.valueOf(c_point));
                    textAnimFlay();
                }
            }
        }, 200);
    }
    /**
     * function cek image
     *
     * @param v gambar dalam kartu
     */
    private void getImage(ImageView v) {
        // Scores one revealed image and decides whether the card is over. A bomb lowers count and
        // ends the card while count is below 15. A safe image raises count and ends the card as a
        // win exactly when count reaches 15. Both endings save the steps, slide the board out
        // after 2.2 s, show AskNext 0.6 s later and change stored points by -8 or +25. The bomb
        // test compares drawable constant states, so each image must carry the drawable set from
        // setImages.
        if (v.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_bom).getConstantState()) {
            count = count - 1;
            count_s = count_s + 1;
            tvCount.setText("" + count);
            FlyBom(v);
            // After the decrement, count is below 15 whenever it was at most 15 before, so in
            // normal play any bomb ends the card. For example, five safe reveals followed by the
            // bomb leave count at 4. The AppPrefs2 clear at the end of this branch removes loadP,
            // so AskNext shows the penalty.
            if (count < 15) {
                Toast.makeText(MainActivity.this, "Waduh Bom..!!", Toast.LENGTH_SHORT).show();
                // AskKalah is built and shown at once. Building it already lowers the card count,
                // counts the bomb and may show an ad.
                AskKalah().show();
                tv_view.setText("BOM");
                tv_stpbom.setText("" + count_s);
                SavePreferencesStep("STP", String.valueOf(count_s)); // Menyimpan Langkah ke
                // The 2.2 s delay lets the two-second result dialog close before the board slides
                // out. The inner 0.6 s delay waits for the slide, so the board is hidden and
                // AskNext appears only after the board has left.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation leftSet = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_out_right);
                        lin_bg.startAnimation(leftSet);
                        lin_card.startAnimation(leftSet);
                        tv_jumlahkartu.setText(v100 + "");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AskNext().show();
                                lin_bg.setVisibility(View.INVISIBLE);
                                lin_card.setVisibility(View.INVISIBLE);
                                hideView();
                            }
                        }, 600);
                    }
                }, 2200);
                // Logic Poin
                SharedPreferences prefs = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
                String strSave = prefs.getString("CP", "0");
                c_point = Integer.parseInt(strSave);
                // The bomb penalty takes 8 points off. No floor is applied, so a total of 5
                // becomes -3.
                c_point = c_point - 8;
                String cp = String.valueOf(c_point);
                SavePrePoint("CP", cp);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences prefs = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
                        String strSavedp = prefs.getString("CP", "0");
                        // Only the label is updated here. The float for the penalty comes later,
                        // from AskNext through textAnimMinus8.
                        if (!strSavedp.equals("0")) {
                            c_point = Integer.valueOf(strSavedp);
                            tv_point.setText(String.valueOf(c_point));
                        }
                    }
                }, 200);

                // Membersihkan Klik
                getSharedPreferences("AppPrefs2", MODE_PRIVATE).edit().clear().commit();
            }
        } else {
            // A safe image adds one to the tally and one to the steps. Its point arrives when
            // FlyPoin's flight ends.
            count = count + 1;
            count_s = count_s + 1;
            tvCount.setText("" + count);
            FlyPoin(v);
            // Fifteen safe reveals with no bomb in between bring count to exactly 15, one per logo
            // on the board. That is the only way this branch ends a card.
            if (count == 15) {
                Toast.makeText(MainActivity.this, "Yei!! Menang", Toast.LENGTH_SHORT).show();
                // AskMenang is built and shown at once. It records the win and lowers the card
                // count before the dialog appears.
                AskMenang().show();

                tv_view.setText("WIN");

                SavePreferencesStep("STP", String.valueOf(count_s));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation leftSet = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_out_right);
                        lin_bg.startAnimation(leftSet);
                        lin_card.startAnimation(leftSet);

                        tv_jumlahkartu.setText(v100 + "");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AskNext().show();
                                lin_bg.setVisibility(View.INVISIBLE);
                                lin_card.setVisibility(View.INVISIBLE);
                                hideView();
                            }
                        }, 600);
                    }
                }, 2200);
                // logic pion
                SharedPreferences prefs = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
                String strSave = prefs.getString("CP", "0");
                c_point = Integer.parseInt(strSave);
                // The +25 bonus comes on top of the 1 point per safe reveal that FlyPoin adds. A
                // clean card is therefore worth 15 + 25 = 40 points once every flight has landed.
                c_point = c_point + 25;
                String cp = String.valueOf(c_point);
                SavePrePoint("CP", cp);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences prefs = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
                        String strSavedp = prefs.getString("CP", "0");
                        if (!strSavedp.equals("0")) {
                            c_point = Integer.valueOf(strSavedp);
                            tv_point.setText(String.valueOf(c_point));
                        }
                    }
                }, 200);
                // loadP = "1" tells AskNext to show the +25 float for this card. The bomb branch
                // clears AppPrefs2 instead, so that absence of the key means a loss.
                isClicked2 = true;
                // The editor is only created in AskNext, which has not run yet on the first win
                if (prefsEditor2 == null) {
                    preferences2 = getSharedPreferences("AppPrefs2", MODE_PRIVATE);
                    prefsEditor2 = preferences2.edit();
                }
                prefsEditor2.putString("loadP", "1");
                prefsEditor2.apply();
            }
        }
    }

    // Animasi Point
    private void textAnim() {

        // Floats a white "+" label with voteMultiplier in tv_stpwin2 over the points counter.
        // MyAnimationListener sets it to GONE when the float ends, and each new call sets it
        // VISIBLE again.
        tv_point2.setVisibility(View.VISIBLE);

        TextView tv_stpwin = findViewById(R.id.tv_stpwin2);
        tv_stpwin.setVisibility(View.VISIBLE);
        tv_stpwin.setText(String.format("%s%s", "+", voteMultiplier));
        tv_stpwin.setTextColor(Color.WHITE);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.float_up);
        animation.setAnimationListener(new MyAnimationListener(tv_stpwin));
        tv_stpwin.startAnimation(animation);
    }
    // Animasi Point
    private void textAnimFlay() {

        // This yellow +10 version of the float is used after the points reward lands.
        tv_point2.setVisibility(View.VISIBLE);
        TextView tv_stpwin = findViewById(R.id.tv_stpwin2);
        tv_stpwin.setVisibility(View.VISIBLE);
        tv_stpwin.setText(String.format("%s%s", "+", 10));
        tv_stpwin.setTextColor(Color.YELLOW);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.float_up);
        animation.setAnimationListener(new MyAnimationListener(tv_stpwin));
        tv_stpwin.startAnimation(animation);
    }
    // Animasi kartu
    private void text10Flay() {
        // Floats +10 over the card counter. The field and the local variable named tvKar10 refer
        // to the same view, found again by the same id.
        tvKar10.setVisibility(View.VISIBLE);
        TextView tvKar10 = findViewById(R.id.text_jumlahkartu2);
        tvKar10.setVisibility(View.VISIBLE);
        tvKar10.setText(String.format("%s%s", "+", 10));
        tvKar10.setTextColor(Color.YELLOW);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.float_up);
        animation.setAnimationListener(new MyAnimationListener(tvKar10));
        tvKar10.startAnimation(animation);
    }
    private void textAnimMinus8() {

        // Floats -8 in the score area of the next-card dialog. This first line uses the field tvS2
        // that AskNext sets, and the local lookup in win reaches the same label. AskNext must
        // therefore have built its dialog before this runs.
        tvS2.setVisibility(View.VISIBLE);
        CountAnimationTextView tvS2 = win.findViewById(R.id.tv_jumlahscore2);
        tvS2.setVisibility(View.VISIBLE);
        tvS2.setText(String.format("%s%s", "-", "8"));
        tvS2.setTextColor(Color.WHITE);
        // The purple colour replaces the white colour set on the line above.
        tvS2.setTextColor(getResources().getColor(R.color.purple_200));
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.float_up);
        animation.setAnimationListener(new MyAnimationListener(tvS2));
        tvS2.startAnimation(animation);
   }
    // Animasi 25
    private void textAnim25() {

        // Works the same as textAnimMinus8 but shows +25. AskNext picks it when loadP is "1".
        tvS2.setVisibility(View.VISIBLE);
        CountAnimationTextView tvS2 = win.findViewById(R.id.tv_jumlahscore2);
        tvS2.setVisibility(View.VISIBLE);
        tvS2.setText(String.format("%s%s", "+", "25"));
        tvS2.setTextColor(Color.WHITE);
        tvS2.setTextColor(getResources().getColor(R.color.purple_200));
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.float_up);
        animation.setAnimationListener(new MyAnimationListener(tvS2));
        tvS2.startAnimation(animation);
    }
    /**
     * Animasi untuk jumlah score teks
     */
    private class MyAnimationListener implements Animation.AnimationListener {

        View mView;

        MyAnimationListener(View view) {
            mView = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Hides the floated label once its animation ends, so each float appears only once per
            // call. The 400 ms post below runs an empty task.
            mView.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 400);
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {

        }
    }

    public void PlayBackgroundSound() {

        // Music plays in BackgroundSoundService rather than in the activity. Calling startService
        // for a service that is already running does not create a second instance.
        startService(new Intent(MainActivity.this, BackgroundSoundService.class));

    }

    public void StopBackgroundSound() {

        // Called by the sound toggle and from onDestroy.
        stopService(new Intent(MainActivity.this, BackgroundSoundService.class));

    }

    private Dialog AskTutorial() {
        // Builds a tutorial dialog that cannot be cancelled, so only imageView3 closes it. Its
        // window also becomes win, replacing any AskNext window the score floats would have used.
        final Dialog dialogTut = new Dialog(this);
        dialogTut.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTut.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        win = dialogTut.getWindow();
        win.setContentView(R.layout.dialog_tutor);
        dialogTut.setCancelable(false);
        ImageView img_reset = win.findViewById(R.id.imageView3);
        img_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTut.dismiss();
            }
        });
        return dialogTut;
    }

    private Dialog AskNext() {
        // Builds the between-cards summary and clears the nextB guard. It saves c_point to CP and
        // raises the card number KE100 after 300 ms. It then fills the dialog on staggered delays:
        // card number at 0.5 s, steps at 1.2 s, the -8 or +25 float at 3 s, and a count-up of the
        // points at 4 s. Its next button deals the next card or, when no cards are left, resets
        // the counters for the run.
        getSharedPreferences("AppPrefBtn", MODE_PRIVATE).edit().clear().commit(); // Hapus klik
        MusicManager.getInstance().play(this, R.raw.complite);
        // SharePreferences

        SharedPreferences prefs = getSharedPreferences("MY_SHARED_KE", MODE_PRIVATE);
        final String strSaveKe = prefs.getString("KE100", "0");
        // Writes back c_point, which holds the total that the last point method loaded or saved.
        SavePrePoint("CP", String.valueOf(c_point)); //Simpan Poin
        preferences2 = getSharedPreferences("AppPrefs2", MODE_PRIVATE);
        prefsEditor2 = preferences2.edit();
        // Menambah Kartu Ke
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty stored string counts as 0, and a missing key already reads as "0". For
                // example, "7" becomes card number 8.
                count_ke = strSaveKe.isEmpty() ? 0 : Integer.parseInt(strSaveKe); // if-conditional Operator extression
                count_ke = count_ke + 1;
                String ke = String.valueOf(count_ke);
                SavePreKartuKe("KE100", ke);
            }
        }, 300);
        // TV View
        tv_view.setText("BOM - BOMAN 16 TITIK");
        dialogNext = new Dialog(this);
        dialogNext.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNext.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        win = dialogNext.getWindow();
        win.setContentView(R.layout.layout_next);
        dialogNext.setCancelable(false);
        final TextView kartuke = win.findViewById(R.id.textKartu);
        final TextView tvl = win.findViewById(R.id.tv_langkah);
        final CountAnimationTextView tvS = win.findViewById(R.id.tv_jumlahscore);
        tvS2 = win.findViewById(R.id.tv_jumlahscore2);
        tvS2.setVisibility(View.INVISIBLE);
        // The zoom-in starts 100 ms after creation, so it runs on the dialog after show() has been
        // called on it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                YoYo.with(Techniques.ZoomIn)
                        .duration(400)
                        .playOn(win.findViewById(R.id.layout_root));
            }
        }, 100);
        // Display Kartu ke
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This read happens at 500 ms, after the 300 ms increment above has been
                // committed, so it shows the new card number.
                final String strSaved = getSharedPreferences("MY_SHARED_KE", MODE_PRIVATE).getString("KE100", "0");
                kartuke.setText("Kartu Ke " + strSaved);
            }
        }, 500);
        //Display Langkah
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvl.setText(count_s + "");
            }
        }, 1200);
        // Display Skor
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // loadP is "1" only after a win, set in getImage. The bomb branch clears
                // AppPrefs2, so every other case shows the penalty float.
                if (preferences2.getString("loadP", "0").equals("0")) {
                    tvS2.setVisibility(View.VISIBLE);
                    textAnimMinus8();
                } else {
                    tvS2.setVisibility(View.VISIBLE);
                    textAnim25();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String strSavefly = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE).getString("CP", "0");
                        // A total of exactly "0" skips both the count-up and the sound.
                        if (!strSavefly.equals("0")) {
                            c_point = Integer.valueOf(strSavefly);
                            tvS.setAnimationDuration(3000).countAnimation(0, c_point);
                            MusicManager.getInstance().play(MainActivity.this, R.raw.tuing);
                        }
                    }
                }, 1000);
            }
        }, 3000);
        Button btnMenu = win.findViewById(R.id.btn_next);
        btnMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add Point
                String strSaveCP = (getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE).getString("CP", "0"));
                // Shows the current points in the banner. It then deals the next card or, when
                // K100 is "0", clears the bomb, win and card-number stores so a new run starts
                // from zero. The dialog closes in both cases.
                tv_view.setText("POINT " + strSaveCP);
                // Next
                SharedPreferences prefs = getSharedPreferences("MY_SHARED_PREF100", MODE_PRIVATE);
                String strSaved100 = prefs.getString("K100", "0");
                if (!strSaved100.equals("0")) {
                    v100 = Integer.valueOf(strSaved100);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            count=0;
                            tvCount.setText(""+count);
                            reset_button.performClick();
                            showView();
                            loadKartu100();
                            // Marks a card as in play, so btnPlay refuses to deal another until
                            // AskNext clears the flag again.
                            SharedPreferences pref=getSharedPreferences("AppPrefBtn", MODE_PRIVATE);
                            SharedPreferences.Editor ed=pref.edit();
                            isClicked = true;
                            ed.putString("nextB","1");
                            ed.apply();
                        }
                    }, 100);
                }else {
                    getSharedPreferences("MY_SHARED_BOM", MODE_PRIVATE).edit().clear().commit(); // Reset Bom
                    tv_jumlahbom.setText("0");
                    getSharedPreferences("MY_SHARED_PIL", MODE_PRIVATE).edit().clear().commit(); // Reset Skor
                    tv_pil.setText("0");
                    getSharedPreferences("MY_SHARED_KE", MODE_PRIVATE).edit().clear().commit(); // Reset Kartu Ke
                    tv_view.setText("KARTU HABIS - SILAHKAN TAMBAH KARTU");
                    }
                dialogNext.dismiss();

            }
        });
        // Kartu 100
        final CountAnimationTextView tv_karid = win.findViewById(R.id.tv_jumlahkartu);
        // Counts the dialog's card label up to the stored K100. AskMenang or AskKalah lowered that
        // value 500 ms after the card ended, well before this dialog is built 2.8 s later.
        SharedPreferences prefs2 = getSharedPreferences("MY_SHARED_PREF100", MODE_PRIVATE);
        String strSaved100 = prefs2.getString("K100", "0");
        if (!strSaved100.equals("0")) {
            v100 = Integer.valueOf(strSaved100);
            tv_karid.setAnimationDuration(3000).countAnimation(0, v100);
        }

        return dialogNext;
    }

    private Dialog getCard() {
        // Builds the exchange dialog shown when cards run out. It displays the points and offers
        // three ways to get cards: trade points, watch a rewarded video, or enter a voucher
        // number. Unlike the other dialogs here, it is not marked as non-cancellable.
        final Dialog dialogCard = new Dialog(this);
        dialogCard.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCard.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialogCard.getWindow();
        window.setContentView(R.layout.get_card);
        TextView poinadd = window.findViewById(R.id.textView6);
        SharedPreferences prefs5 = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
        String strSave5 = prefs5.getString("CP", "0");
        poinadd.setText("POIN TERSEDIA : " + strSave5);
        final EditText et1 = window.findViewById(R.id.editText1);
        et1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,
                                          int keyCode,
                                          KeyEvent event) {

                // Hides the keyboard when Enter arrives as a key event. Returning false lets the
                // editor still run its default action.
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et1.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        if (et1.getText().toString().trim().equals(20215000)) {
            Toast.makeText(this, "Di app versi berikutnya", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Voucer tidak berlaku", Toast.LENGTH_LONG).show();
        }
        Button btnOk = window.findViewById(R.id.btn_tukar);
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs2 = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
                String strSaved2 = prefs2.getString("CP", "0");
                int vku2 = Integer.parseInt(strSaved2);
                // The trade tiers are checked in order on the stored total. Under 200 fails; 200
                // to 499 costs 200 for 20 cards; 500 to 999 costs 500 for 50; 1000 and up costs
                // 1000 for 100. The later tests fail after a subtraction, so one click makes at
                // most one trade: 700 leaves 200 and skips the >999 test. K100 is replaced, not
                // added to.
                if (vku2 < 200) {
                    Toast.makeText(MainActivity.this, "Poin tidak cukup", Toast.LENGTH_LONG).show();
                    dialogCard.dismiss();
                }
                if ((vku2 > 199) & (vku2 < 500)) {
                    Toast.makeText(MainActivity.this, "Berhasil ditukar", Toast.LENGTH_LONG).show();
                    vku2 = vku2 - 200; //Simpan Poin 20 Kartu dengan Poin 200
                    String poinfix200 = String.valueOf(vku2);
                    SavePrePoint("CP", poinfix200);
                    tv_view.setText("TERSEDIA 20 KARTU");
                    SavePreferences100("K100", "20");
                    dialogCard.dismiss();
                }
                if ((vku2 > 499) & (vku2 < 1000)) {
                    Toast.makeText(MainActivity.this, "Berhasil ditukar", Toast.LENGTH_LONG).show();
                    vku2 = vku2 - 500; //Simpan Poin 50 Kartu dengan Poin 500
                    String poinfix500 = String.valueOf(vku2);
                    SavePrePoint("CP", poinfix500);
                    tv_view.setText("TERSEDIA 50 KARTU");
                    SavePreferences100("K100", "50");
                    dialogCard.dismiss();
                }
                if (vku2 > 999) {
                    Toast.makeText(MainActivity.this, "Berhasil ditukar", Toast.LENGTH_LONG).show();
                    vku2 = vku2 - 1000; //Simpan Poin 100 Kartu dengan poin 1000
                    String poinfix1000 = String.valueOf(vku2);
                    SavePrePoint("CP", poinfix1000);
                    tv_view.setText("TERSEDIA 100 KARTU");
                    SavePreferences100("K100", "100");
                    dialogCard.dismiss();
                }
            }
        });
        Button btnVd = window.findViewById(R.id.btn_video);
        btnVd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing AppPrefsRw removes splitReward, so onUserRewarded reads "0" and grants
                // the cards reward instead of points. The dialog closes even when no ad is ready
                // to show.
                getSharedPreferences("AppPrefsRw", MODE_PRIVATE).edit().clear().commit();//Reward Ads
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                }
                dialogCard.dismiss();
            }
        });
        Button btnVc = window.findViewById(R.id.btn_vocer);
        btnVc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-numeric input counts as an invalid voucher
                int voucher;
                try {
                    voucher = Integer.valueOf(et1.getText().toString());
                } catch (NumberFormatException e) {
                    voucher = 0;
                }
                if (20215000==voucher){
                    Toast.makeText(MainActivity.this, "Voucer Berhasil", Toast.LENGTH_LONG).show();
                    // A matching voucher sets K100 to 20, replacing any remaining count. On a
                    // wrong number the dialog stays open so the player can try again.
                    SavePreferences100("K100", "20");
                    tv_view.setText("LANJUT BERMAIN");
                    dialogCard.dismiss();
                 }
                else {
                    Toast.makeText(MainActivity.this, "Voucer tidak berlaku", Toast.LENGTH_LONG).show();
                }
            }
        });

        return dialogCard;
    }

    // Show New State
    private Dialog newKartu() {
        // Builds the first-run dialog. Its only button grants 100 cards, stores dialogNewGame as
        // "1" so later launches skip the dialog, and makes the play button visible. The dialog
        // cannot be cancelled, so that button is the only way out.
        final Dialog dialog100 = new Dialog(this);
        dialog100.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog100.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog100.getWindow();
        window.setContentView(R.layout.layout_new);
        dialog100.setCancelable(false);
        // btn main
        ImageButton btnOk = window.findViewById(R.id.btn_main);
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SavePreferences100("K100", "100");
                    isClicked = true;
                    prefsEditor.putString("dialogNewGame", "1");
                    prefsEditor.apply();
                    btnPlay.setVisibility(View.VISIBLE);
                    tv_jumlahkartu.setAnimationDuration(3000).countAnimation(0, 100);
                    dialog100.dismiss();
            }
        });
        return dialog100;
    }

    private Dialog AskPoinPlus() {
        // Builds the points-reward dialog. After three seconds its image flies to the points
        // counter, adding 10 when it arrives, and the dialog closes by itself in the same step.
        MusicManager.getInstance().play(this, R.raw.complite);
                final Dialog poinplus = new Dialog(this);
                poinplus.requestWindowFeature(Window.FEATURE_NO_TITLE);
                poinplus.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window window = poinplus.getWindow();
                window.setContentView(R.layout.poin_plus);

                final ImageView imgPoin = window.findViewById(R.id.imageView1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FlyPoin10(imgPoin);
                        MusicManager.getInstance().play(MainActivity.this, R.raw.tuing);
                        poinplus.dismiss();
                    }
                }, 3000);
                return poinplus;
    }
    private Dialog AskKartu10() {
        // Builds the cards-reward dialog with the same timing as AskPoinPlus. Its image flies to
        // the card counter, and when it lands the count is set to 10.
        MusicManager.getInstance().play(this, R.raw.complite);
        final Dialog poinplus = new Dialog(this);
        poinplus.requestWindowFeature(Window.FEATURE_NO_TITLE);
        poinplus.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = poinplus.getWindow();
        window.setContentView(R.layout.layout_10);

        final ImageView imgKar = window.findViewById(R.id.imageView1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FlyKartu10(imgKar);
                MusicManager.getInstance().play(MainActivity.this, R.raw.tuing);
                poinplus.dismiss();
            }
        }, 3000);
        return poinplus;
    }

    private Dialog AskResume() {
        // Builds the dialog shown on later launches; it cannot be cancelled. Its button reloads a
        // card if any are left, or resets the run counters when none remain, and then tries an
        // AdMob interstitial. The reload follows the same steps as AskNext's next button.
        final Dialog resume = new Dialog(this);
        resume.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resume.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = resume.getWindow();
        window.setContentView(R.layout.layout_resume);
        resume.setCancelable(false);

        ImageButton btnOk = window.findViewById(R.id.imageButton);
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tambah Point
                String strSaveCP = (getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE).getString("CP", "0"));
                tv_view.setText("POINT " + strSaveCP);
                //Tampilkan Kartu
                SharedPreferences prefs = getSharedPreferences("MY_SHARED_PREF100", MODE_PRIVATE);
                String strSaved100 = prefs.getString("K100", "0");
                if (!strSaved100.equals("0")) {
                    v100 = Integer.valueOf(strSaved100);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            count = 0;
                            tvCount.setText("" + count);
                            reset_button.performClick();
                            showView();
                            loadKartu100();
                            // Clicking the refresh button reloads cards, bombs, wins and points
                            // into the header, which nothing else does on this path.
                            btn_triger.performClick();
                            SharedPreferences pref=getSharedPreferences("AppPrefBtn", MODE_PRIVATE);
                            SharedPreferences.Editor ed=pref.edit();
                            isClicked = true;
                            ed.putString("nextB","1");
                            ed.apply();
                        }
                    }, 100);
                }else {
                    getSharedPreferences("MY_SHARED_BOM", MODE_PRIVATE).edit().clear().commit(); // Reset Bom
                    tv_jumlahbom.setText("0");
                    getSharedPreferences("MY_SHARED_PIL", MODE_PRIVATE).edit().clear().commit(); // Reset Skor
                    tv_pil.setText("0");
                    getSharedPreferences("MY_SHARED_KE", MODE_PRIVATE).edit().clear().commit(); // Reset Kartu Ke
                    tv_view.setText("KARTU HABIS - SILAHKAN TAMBAH KARTU");
                }
                    resume.dismiss();
                    showInterstitial();
                }
        });
        return resume;
    }
    // Score Menang
    private Dialog AskMenang() {
        // Addtidonal Score
        count_pil = count_pil + 1;
        // Records the win and shows a short dialog. One win is added to P100. The card count drops
        // by one on screen at once and in K100 500 ms later. The dialog closes after two seconds
        // by clicking its hidden close image.
        String pl = String.valueOf(count_pil);
        SavePreferencesPiala("P100", pl);
        //Decrament Kartu
        SharedPreferences prefs = getSharedPreferences("MY_SHARED_PREF100", MODE_PRIVATE);
        String strSaved100 = prefs.getString("K100", "0");
        // For example, K100 "12" shows "11 x" at once and is saved as "11" by the delayed task.
        v100 = Integer.valueOf(strSaved100);
        v100 = v100 - 1;
        tv_jumlahkartu.setText(v100 + " x");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String v101 = String.valueOf(v100);
                SavePreferences100("K100", v101);
            }
        }, 500);

        final Dialog alertDialog_men = new Dialog(this);
        alertDialog_men.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog_men.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = alertDialog_men.getWindow();
        window.setContentView(R.layout.layout_menang);
        alertDialog_men.setCancelable(false);

        final ImageView mainm = window.findViewById(R.id.img_reset);
        // The close image is hidden, so only the timed performClick below closes this dialog.
        mainm.setVisibility(View.INVISIBLE);

        mainm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_men.dismiss();
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainm.performClick();

            }
        }, 2000);

        return alertDialog_men;
    }

    private Dialog AskKalah() {
        // Records the loss. It plays the bomb sound and lowers the card count the same way
        // AskMenang does. It may show an interstitial, depending on the remaining count. It then
        // adds one to the bomb total B100 and returns a dialog that closes after two seconds while
        // its bomb image flies to the counter. Each loss creates its own MediaPlayer, which
        // releases itself when playback ends.
        MediaPlayer mp3 = MediaPlayer.create(MainActivity.this, R.raw.bom);
        mp3.start();
        mp3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        // The count is lowered in memory and on screen now, and saved 500 ms later. The ad checks
        // below use the lowered value.
        SharedPreferences prefs100 = getSharedPreferences("MY_SHARED_PREF100", MODE_PRIVATE);
        String strSaved100 = prefs100.getString("K100", "0");
        v100 = Integer.valueOf(strSaved100);
        v100 = v100 - 1;
        tv_jumlahkartu.setText(v100 + " x");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String v101 = String.valueOf(v100);
                SavePreferences100("K100", v101);
            }
        }, 500);
        // Ads are shown at fixed counts after this loss. At 99, 75, 50, 30, 20, 7, 4 and 1 the
        // AdMob interstitial is used. At 95, 90, 85, 80, 70, 65, 55, 45, 35, 25, 15, 10, 5 and 2
        // the MAX interstitial is used when ready. Other counts show no ad, and a count reached by
        // a win never triggers one, since only losses run this code.
        if (v100 == 99) {
            showInterstitial();
        }
        if (v100 == 95) {
            Toast.makeText(MainActivity.this, "Kartu kamu tinggal 95 buah", Toast.LENGTH_SHORT).show();
            if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if(v100==90) {
             Toast.makeText(MainActivity.this, "Kartu kamu tinggal 90 buah", Toast.LENGTH_SHORT).show();
            if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if(v100==85) {
             Toast.makeText(MainActivity.this, "Kartu kamu tinggal 85 buah", Toast.LENGTH_SHORT).show();
            if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if(v100==80) {
             Toast.makeText(MainActivity.this, "Kartu kamu tinggal 80 buah", Toast.LENGTH_SHORT).show();
            if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if(v100==75) {
             Toast.makeText(MainActivity.this, "Kartu kamu tinggal 75 buah", Toast.LENGTH_SHORT).show();
             showInterstitial();
        }
        if(v100==70) {
             Toast.makeText(MainActivity.this, "Kartu kamu tinggal 70 buah", Toast.LENGTH_SHORT).show();
             if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if(v100==65) {
             Toast.makeText(MainActivity.this, "Kartu kamu tinggal 65 buah", Toast.LENGTH_SHORT).show();
             if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if(v100==55) {
             Toast.makeText(MainActivity.this, "Kartu kamu tinggal 55 buah", Toast.LENGTH_SHORT).show();
             if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if (v100 == 50) {
            showInterstitial();
        }
        if(v100==45) {
            Toast.makeText(MainActivity.this, "Kartu kamu tinggal 45 buah", Toast.LENGTH_SHORT).show();
            if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if(v100==35) {
             Toast.makeText(MainActivity.this, "Kartu kamu tinggal 35 buah", Toast.LENGTH_SHORT).show();
             if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if (v100 == 30) {
            showInterstitial();
        }
        if(v100==25) {
            Toast.makeText(MainActivity.this, "Kartu kamu tinggal 25 buah", Toast.LENGTH_SHORT).show();
            if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if (v100 == 20) {
            showInterstitial();
        }
        if (v100 == 15) {
            Toast.makeText(MainActivity.this, "Kartu kamu tinggal 15 buah", Toast.LENGTH_SHORT).show();
            if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if (v100 == 10) {
            Toast.makeText(MainActivity.this, "Kartu kamu tinggal 10 buah", Toast.LENGTH_SHORT).show();
            if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if (v100 == 7) {
            showInterstitial();
        }

        if (v100 == 5) {
            Toast.makeText(MainActivity.this, "Kartu kamu tinggal 5 buah", Toast.LENGTH_SHORT).show();
            if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if(v100==4) {
          showInterstitial();
       }
        if (v100 == 2) {
            if (interstitialAdLove.isReady()){
                interstitialAdLove.showAd();
            }
        }
        if (v100 == 1) {
            showInterstitial();
            Toast.makeText(MainActivity.this, "Kartu kamu tinggal 1 buah", Toast.LENGTH_SHORT).show();
        }
       // Score bom
        SharedPreferences prefs = getSharedPreferences("MY_SHARED_BOM", MODE_PRIVATE);
        String strSaved = prefs.getString("B100", "0");
        countBom = Integer.valueOf(strSaved);
        countBom = countBom + 1;
        String cb = String.valueOf(countBom);
        // The " x" suffix is for display only; B100 stores the bare number.
        tv_jumlahbom.setText(countBom + " x");
        SavePreferencesBom("B100", cb);
        final Dialog alertDialog_kal = new Dialog(this);
        alertDialog_kal.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog_kal.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = alertDialog_kal.getWindow();
        window.setContentView(R.layout.layout_kalah);
        final ImageView imgbom = window.findViewById(R.id.imageView1);
        alertDialog_kal.setCancelable(false);
        final ImageView main = window.findViewById(R.id.img_reset);
        main.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_kal.dismiss();
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                main.performClick();
                // The bomb flies from the dialog's image on the same tick that the dialog is
                // dismissed.
                FlyBom(imgbom);
            }
        }, 2000);

        return alertDialog_kal;
    }

    /**
     * Simpan score
     */
    //Simpan Point
    private void SavePrePoint(String key, String value) {
        // Every Save helper writes one string key and uses commit(), which writes synchronously. A
        // read right after a save, as in the delayed refreshes, therefore sees the new value.
        SharedPreferences prefsStps = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
        SharedPreferences.Editor edits = prefsStps.edit();
        edits.putString(key, value);
        edits.commit();
    }
    // Simpan Kartu ke
    private void SavePreKartuKe(String key, String pKey) {
        // Stores the card number in MY_SHARED_KE, which AskNext and btn_triger read.
        SharedPreferences prefsPil = getSharedPreferences("MY_SHARED_KE", MODE_PRIVATE);
        SharedPreferences.Editor editPil = prefsPil.edit();
        editPil.putString(key, pKey);
        editPil.commit();
    }
    private void SavePreferencesBom(String key, String bKey) {
        // Stores the bomb total in MY_SHARED_BOM. AskKalah adds to it, and the run reset in
        // AskNext and AskResume clears it.
        SharedPreferences prefsBom = getSharedPreferences("MY_SHARED_BOM", MODE_PRIVATE);
        SharedPreferences.Editor editBom = prefsBom.edit();
        editBom.putString(key, bKey);
        editBom.commit();
    }

    private void SavePreferencesPiala(String key, String pKey) {
        // Stores the win total in MY_SHARED_PIL. AskMenang adds to it, and btn_triger subtracts it
        // from the card number.
        SharedPreferences prefsPil = getSharedPreferences("MY_SHARED_PIL", MODE_PRIVATE);
        SharedPreferences.Editor editPil = prefsPil.edit();
        editPil.putString(key, pKey);
        editPil.commit();
    }

    private void SavePreferencesStep(String key, String sValue) {
        // Stores the step count in MY_SHARED_STEP. Nothing in this class reads it back.
        SharedPreferences prefsStps = getSharedPreferences("MY_SHARED_STEP", MODE_PRIVATE);
        SharedPreferences.Editor editStp = prefsStps.edit();
        editStp.putString(key, sValue);
        editStp.commit();
    }

    // save kartu 100
    private void SavePreferences100(String key, String value) {
        // Stores the remaining cards in MY_SHARED_PREF100. Every path that deals a card checks
        // this value first.
        SharedPreferences prefs = getSharedPreferences("MY_SHARED_PREF100", MODE_PRIVATE);
        SharedPreferences.Editor editPil = prefs.edit();
        editPil.putString(key, value);
        editPil.commit();
    }

    /**
     *
     * Fungsi Load kartu baru
     */
    private void loadKartu100() {
        // Display Score1
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The banner goes back to the title 30 s after the deal, replacing any points
                // message set by the dialog that started the card.
                tv_view.setText("BOM - BOMAN 16 TITIK");
            }
        }, 30000);
        // Deals a new card. It updates the points label, zeroes the steps and unlocks all 16
        // covers. It slides the board in, resets the covers 100 ms later, puts the covers back,
        // reshuffles the images and plays the slide sound. Callers also zero count and click
        // reset_button before calling it, so the reset runs twice.
        SharedPreferences prefs5 = getSharedPreferences("MY_SHARED_POINT", MODE_PRIVATE);
        String strSave5 = prefs5.getString("CP", "0");
        tv_point.setText(strSave5 + "");
        count_s = 0;
        tv_stpbom.setText("0");
        // Covers locked by onDetach on the previous card must be unlocked here, or the new card
        // could not be scratched.
        sV1.setScratchable(true);
        sV2.setScratchable(true);
        sV3.setScratchable(true);
        sV3b.setScratchable(true);
        sV4.setScratchable(true);
        sV5.setScratchable(true);
        sV6.setScratchable(true);
        sV6b.setScratchable(true);
        sV7.setScratchable(true);
        sV8.setScratchable(true);
        sV9.setScratchable(true);
        sV9b.setScratchable(true);
        sV10.setScratchable(true);
        sV11.setScratchable(true);
        sV12.setScratchable(true);
        sV12b.setScratchable(true);
        lin_bg.setVisibility(View.VISIBLE);
        lin_card.setVisibility(View.VISIBLE);
        Animation leftSet = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_right);
        lin_bg.startAnimation(leftSet);
        lin_card.startAnimation(leftSet);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                count=0;
                tvCount.setText(""+count);
                reset_button.performClick();
            }
        }, 100);
        showView();
        initView();
        MusicManager.getInstance().play(this, R.raw.slide);

    }


    private void showView() {
        // Finds each cover again, puts the ic_ipx cover drawable back and makes it visible. This
        // restores every cover that hideView hid when the last card ended.
        sV1 = findViewById(R.id.scratch_view1);
        sV1.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV1.setVisibility(View.VISIBLE);
        sV2 = findViewById(R.id.scratch_view2);
        sV2.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV2.setVisibility(View.VISIBLE);
        sV3 = findViewById(R.id.scratch_view3);
        sV3.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV3.setVisibility(View.VISIBLE);
        sV3b = findViewById(R.id.scratch_view3b);
        sV3b.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV3b.setVisibility(View.VISIBLE);
        sV4 = findViewById(R.id.scratch_view4);
        sV4.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV4.setVisibility(View.VISIBLE);
        sV5 = findViewById(R.id.scratch_view5);
        sV5.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV5.setVisibility(View.VISIBLE);
        sV6 = findViewById(R.id.scratch_view6);
        sV6.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV6.setVisibility(View.VISIBLE);
        sV6b = findViewById(R.id.scratch_view6b);
        sV6b.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV6b.setVisibility(View.VISIBLE);
        sV7 = findViewById(R.id.scratch_view7);
        sV7.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV7.setVisibility(View.VISIBLE);
        sV8 = findViewById(R.id.scratch_view8);
        sV8.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV8.setVisibility(View.VISIBLE);
        sV9 = findViewById(R.id.scratch_view9);
        sV9.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV9.setVisibility(View.VISIBLE);
        sV9b = findViewById(R.id.scratch_view9b);
        sV9b.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV9b.setVisibility(View.VISIBLE);
        sV10 = findViewById(R.id.scratch_view10);
        sV10.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV10.setVisibility(View.VISIBLE);
        sV11 = findViewById(R.id.scratch_view11);
        sV11.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV11.setVisibility(View.VISIBLE);
        sV12 = findViewById(R.id.scratch_view12);
        sV12.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV12.setVisibility(View.VISIBLE);
        sV12b = findViewById(R.id.scratch_view12b);
        sV12b.setScratchDrawable(getResources().getDrawable(R.drawable.ic_ipx));
        sV12b.setVisibility(View.VISIBLE);


    }

    private void hideView() {
        // Hides all 16 covers, which is done after a card ends so the empty board shows no
        // leftover covers.
        sV1 = findViewById(R.id.scratch_view1);
        sV1.setVisibility(View.INVISIBLE);
        sV2 = findViewById(R.id.scratch_view2);
        sV2.setVisibility(View.INVISIBLE);
        sV3 = findViewById(R.id.scratch_view3);
        sV3.setVisibility(View.INVISIBLE);
        sV3b = findViewById(R.id.scratch_view3b);
        sV3b.setVisibility(View.INVISIBLE);
        sV4 = findViewById(R.id.scratch_view4);
        sV4.setVisibility(View.INVISIBLE);
        sV5 = findViewById(R.id.scratch_view5);
        sV5.setVisibility(View.INVISIBLE);
        sV6 = findViewById(R.id.scratch_view6);
        sV6.setVisibility(View.INVISIBLE);
        sV6b = findViewById(R.id.scratch_view6b);
        sV6b.setVisibility(View.INVISIBLE);
        sV7 = findViewById(R.id.scratch_view7);
        sV7.setVisibility(View.INVISIBLE);
        sV8 = findViewById(R.id.scratch_view8);
        sV8.setVisibility(View.INVISIBLE);
        sV9 = findViewById(R.id.scratch_view9);
        sV9.setVisibility(View.INVISIBLE);
        sV9b = findViewById(R.id.scratch_view9b);
        sV9b.setVisibility(View.INVISIBLE);
        sV10 = findViewById(R.id.scratch_view10);
        sV10.setVisibility(View.INVISIBLE);
        sV11 = findViewById(R.id.scratch_view11);
        sV11.setVisibility(View.INVISIBLE);
        sV12 = findViewById(R.id.scratch_view12);
        sV12.setVisibility(View.INVISIBLE);
        sV12b = findViewById(R.id.scratch_view12b);
        sV12b.setVisibility(View.INVISIBLE);

    }

    public void onClickHandler(View view) {
        // Runs only for the reset button's id. It resets every cover and clears scratch-all so the
        // next card starts fully covered.
        if (view.getId() == R.id.reset_button) {

                sV1.resetView();
                sV1.setScratchAll(false);
                sV2.resetView();
                sV2.setScratchAll(false);
                sV3.resetView();
                sV3.setScratchAll(false);
                sV3b.resetView();
                sV3b.setScratchAll(false);
                sV4.resetView();
                sV4.setScratchAll(false);
                sV5.resetView();
                sV5.setScratchAll(false);
                sV6.resetView();
                sV6.setScratchAll(false);
                sV6b.resetView();
                sV6b.setScratchAll(false);
                sV7.resetView();
                sV7.setScratchAll(false);
                sV8.resetView();
                sV8.setScratchAll(false);
                sV9.resetView();
                sV9.setScratchAll(false);
                sV9b.resetView();
                sV9b.setScratchAll(false);
                sV10.resetView();
                sV10.setScratchAll(false);
                sV11.resetView();
                sV11.setScratchAll(false);
                sV12.resetView();
                sV12.setScratchAll(false);
                sV12b.resetView();
                sV12b.setScratchAll(false);
                // Zeroing the shared percentage stops a leftover value above 40 from revealing a
                // cover on the next lift.
                updatePercentage(0);

        }
    }

    protected void updatePercentage(final float percentage) {
        // Stores the latest scratch share and writes it, with two decimals and a percent sign,
        // into the hidden readout; 42.5 shows "42.50 %". String.format uses the default locale, so
        // the decimal mark follows the device.
        mPercentage = percentage;
        final String value = String.format("%.2f", percentage) + " %";
        percentageView1.setText(value);
    }

    private void initView() {

        // Finds the 16 images again and shuffles setImages in place through Arrays.asList, whose
        // list is backed by the array. It then deals setImages[i] onto the i-th image, so each
        // call puts the bomb under a random one of the 16. It ends by picking a random background.
        img1 = findViewById(images[0]);
        img2 = findViewById(images[1]);
        img3 = findViewById(images[2]);
        img3b = findViewById(images[3]);
        img4 = findViewById(images[4]);
        img5 = findViewById(images[5]);
        img6 = findViewById(images[6]);
        img6b = findViewById(images[7]);
        img7 = findViewById(images[8]);
        img8 = findViewById(images[9]);
        img9 = findViewById(images[10]);
        img9b = findViewById(images[11]);
        img10 = findViewById(images[12]);
        img11 = findViewById(images[13]);
        img12 = findViewById(images[14]);
        img12b = findViewById(images[15]);

        Collections.shuffle(Arrays.asList(setImages));

        img1.setImageResource(setImages[0]);
        img2.setImageResource(setImages[1]);
        img3.setImageResource(setImages[2]);
        img3b.setImageResource(setImages[3]);
        img4.setImageResource(setImages[4]);
        img5.setImageResource(setImages[5]);
        img6.setImageResource(setImages[6]);
        img6b.setImageResource(setImages[7]);
        img7.setImageResource(setImages[8]);
        img8.setImageResource(setImages[9]);
        img9.setImageResource(setImages[10]);
        img9b.setImageResource(setImages[11]);
        img10.setImageResource(setImages[12]);
        img11.setImageResource(setImages[13]);
        img12.setImageResource(setImages[14]);
        img12b.setImageResource(setImages[15]);
        acakBg();

    }


    private void acakBg() {
        // nextInt(3) returns 0 to 2, so ac is 1 to 3 and one of the three cases always runs.
        int ac = new Random().nextInt(3) + 1;
        switch (ac) {
            case 1:
                bg_card.setImageResource(R.drawable.bg_card3);
                break;
            case 2:
                bg_card.setImageResource(R.drawable.bg_card4);

                break;
            case 3:
                bg_card.setImageResource(R.drawable.bg_card5);
                break;
        }
    }

    private void LoadInterstitalAd() {
        // Creates the MAX interstitial and keeps it loaded. A closed ad starts the next load, and
        // a failed load retries after 2^retry seconds, with the exponent capped at 6. For example,
        // the first failure waits 2 s, the third 8 s, and the sixth and later 64 s.
        interstitialAdLove = new MaxInterstitialAd(getResources().getString(R.string.interstitiallove), this);
        MaxAdListener adListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {}

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {
                // Loading a new ad as soon as one closes means isReady can be true again at the
                // next scheduled show.
                interstitialAdLove.loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Interstitial ad failed to load
                // Retry with exponentially higher delays, up to 64 seconds
                ++retry;
                // retry only ever grows in this class, so after six failures every later retry
                // waits the full 64 s, even after loads have succeeded in between.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retry)));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAdLove.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
        };
        interstitialAdLove.setListener(adListener);
        // Load the first ad
        interstitialAdLove.loadAd();
    }

    private void LoadBannerAd() {
        // Builds a MAX banner and starts loading it. Its listener ignores every event.
        adViewLove = new MaxAdView(getResources().getString(R.string.bannerlove), this);
        adViewLove.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad) {}

            @Override
            public void onAdCollapsed(final MaxAd ad) {}

            @Override
            public void onAdLoaded(final MaxAd ad) {}

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {}

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
        });

        // Full width, banner height from dimens, at the bottom
        int height = getResources().getDimensionPixelSize(R.dimen.banner_height);
        // The banner spans the full width, takes its height from banner_height and sits at the
        // bottom of a FrameLayout parent.
        adViewLove.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        adViewLove.setBackgroundColor(Color.WHITE);

        // Load the adLove
        adViewLove.loadAd();
    }

    void createRewardedAd() {
        // Registers this activity as the rewarded-ad listener and starts the first load. The
        // callbacks below then keep one ad loaded.
        rewardedAd = MaxRewardedAd.getInstance(getResources().getString(R.string.rewardlove), this);
        rewardedAd.setListener(this);

        // Load the first ad
        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // rewaredAd ad is ready to be shown. rewardedAd.isReady() will now return 'true'
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

        // rewarded ad failed to load
        // Retry with exponentially higher delays, up to 64 seconds
        retryAttempt++;
        // Uses the same backoff as the interstitial: 2, 4, 8 and so on up to 64 s. Unlike retry,
        // retryAttempt drops back to 0 on every successful load.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        // rewarded ad failed to display; load the next ad
        rewardedAd.loadAd();
        Toast.makeText(MainActivity.this, "Perlu Internet", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        // rewarded ad is hidden. Pre-load the next ad
        rewardedAd.loadAd();
    }
    /**
     * Picks the reward from splitReward. btn_pl writes "1" before its ad, which gives 10 points
     * through AskPoinPlus. getCard's video button clears the file, so the key is missing, reads as
     * "0", and gives the cards reward through AskKartu10.
     */
    @Override
    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
        // The user earned a reward
        if (prefReward.getString("splitReward", "0").equals("0")) {
            AskKartu10().show();
        } else {
            AskPoinPlus().show();
        }
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd maxAd) {}

    @Override
    public void onRewardedVideoCompleted(final MaxAd maxAd) {}

    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving. OK moves the task to the back and ends the
        // process, so normal lifecycle callbacks such as onDestroy get no chance to run. No just
        // closes the dialog.
        new LovelyStandardDialog(MainActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.purple_200)
                .setButtonsColorRes(R.color.teal_200)
                .setIcon(android.R.drawable.ic_delete)
                .setTitle("Berhenti Main?")
                .setMessage("Click OK untuk keluar!")
                .setPositiveButton(android.R.string.ok, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }

                }).setNegativeButton(android.R.string.no, null)
                .show();
    }
    @Override
    public void onPause() {
        // The AdMob banner is paused before super.onPause and resumed after super.onResume, so it
        // only runs while the activity is in front.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        // Stops the music service when the activity is destroyed, so the music does not keep
        // playing after the screen is gone.
        StopBackgroundSound();
    }

    private void cekTergosok() {
       int index = 0;
               while (index<=16) {

            index++;
        }
    }
}
