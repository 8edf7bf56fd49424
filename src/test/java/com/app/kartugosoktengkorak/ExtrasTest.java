/*
 * Robolectric tests of everything around a round: trading points or a voucher for cards, the
 * rewarded video, bonus points, the tutorial, the about screen, the music toggle, the exit prompt,
 * the banner lifecycle and ad retries. Each test starts the game through GameTest and drives it by
 * clicks and by advancing the main looper's clock. It then checks preferences, view texts, toasts
 * and the messages the ad classes log under their tags. The waits follow the game's delays, so
 * changing a delay in the game means changing these waits.
 */
package com.app.kartugosoktengkorak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 10 to 16, 18 and 19: getting cards, rewards, the other screens, sound, exit and ads. */
public class ExtrasTest extends GameTest {
    /**
     * The failure that the toast must quote while the ads.offline property is set.
     */
    private static final String NO_INTERNET = "domain: com.google.android.gms.ads, code: 2, message: Network error";

    /** The get-cards dialog, as play opens it when no cards are left, with the given points stored. */
    private Dialog getCard(String points) throws Exception {
        // The first call launches a later run, with the new-game flag already stored, waits out
        // the opening delay and closes the first dialog with imageButton. Later calls reuse the
        // running activity. Every call then sets the card count to zero and stores the points, so
        // that play opens the get-cards dialog.
        if (activity == null) {
            pref("AppPrefs", "dialogNewGame", "1");
            launch();
            advance(3000);
            clickIn(dialog(), R.id.imageButton);
        }
        pref(CARDS, "K100", "0");
        pref(POINTS, "CP", points);
        click(R.id.btn_main);
        return dialog();
    }

    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        // Depth-first walk that includes the view itself; a view that is not a group yields a
        // one-element list.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    private Button button(Dialog dialog, String text) {
        for (View view : views(dialog.getWindow().getDecorView())) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
                return (Button) view;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void exchangingPointsGivesCardsByBandAndRefusesTooFewPoints() throws Exception {
        // Each row holds stored points, cards given and points left. Traced: 250 buys 20 cards for
        // 200 and leaves 50, 600 buys 50 for 500 and leaves 100, and 1600 buys 100 for 1000 and
        // leaves 600. The largest band the points reach is chosen.
        String[][] bands = {{"250", "20", "50"}, {"499", "20", "299"}, {"600", "50", "100"}, {"999", "50", "499"},
                {"1000", "100", "0"}, {"1600", "100", "600"}};
        for (String[] band : bands) {
            Dialog card = getCard(band[0]);
            assertEquals("POIN TERSEDIA : " + band[0], ((TextView) card.findViewById(R.id.textView6)).getText().toString());
            clickIn(card, R.id.btn_tukar);
            assertFalse(card.isShowing());
            assertEquals("Berhasil ditukar", ShadowToast.getTextOfLatestToast());
            assertEquals(band[1], pref(CARDS, "K100"));
            assertEquals(band[2], pref(POINTS, "CP"));
            assertEquals("TERSEDIA " + band[1] + " KARTU", text(R.id.text_view));
        }
        // 199 is one point below the lowest band, so both stores keep their values.
        clickIn(getCard("199"), R.id.btn_tukar);
        assertEquals("Poin tidak cukup", ShadowToast.getTextOfLatestToast());
        assertEquals("0", pref(CARDS, "K100"));
        assertEquals("199", pref(POINTS, "CP"));
        // Negative points are refused as well, and here the dialog is expected to close.
        Dialog negative = getCard("-7");
        ShadowToast.reset(); // opening the dialog toasts too
        clickIn(negative, R.id.btn_tukar);
        assertFalse(negative.isShowing());
        assertEquals("Poin tidak cukup", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voucherGivesTwentyCardsOnlyForTheGamesCode() throws Exception {
        // An empty code and letters are refused just as a wrong number is. Each dialog is
        // dismissed by hand so that the next getCard opens a fresh one.
        for (String wrong : new String[]{"12345", "", "abc"}) {
            Dialog card = getCard("0");
            ((EditText) card.findViewById(R.id.editText1)).setText(wrong);
            ShadowToast.reset(); // opening the dialog says it too
            clickIn(card, R.id.btn_vocer);
            assertEquals("Voucer tidak berlaku", ShadowToast.getTextOfLatestToast());
            assertEquals("0", pref(CARDS, "K100"));
            card.dismiss();
        }
        Dialog card = getCard("0");
        ((EditText) card.findViewById(R.id.editText1)).setText("20215000");
        clickIn(card, R.id.btn_vocer);
        assertEquals("Voucer Berhasil", ShadowToast.getTextOfLatestToast());
        assertEquals("20", pref(CARDS, "K100"));
        assertEquals("LANJUT BERMAIN", text(R.id.text_view));
        assertFalse(card.isShowing());
    }

    @Test
    public void videoPlaysTheRewardedAdThenTenCardsFlyToTheCardCounter() throws Exception {
        Dialog card = getCard("0");
        // With this flag stored, the video must still reward cards and not points, which is why CP
        // stays 0 below.
        pref("AppPrefsRw", "splitReward", "1"); // left by an earlier bonus: the video still gives cards
        clickIn(card, R.id.btn_video);
        assertTrue(logs(activity.getString(R.string.rewardlove)).contains("showAd"));
        Dialog ten = dialog();
        assertTrue(ten.isShowing());
        // The ten-cards dialog closes after about 3 s. The cards are stored within the next
        // second, and the count reaches the card counter 3 s after that.
        advance(3000);
        assertFalse(ten.isShowing());
        advance(1000);
        assertEquals("10", pref(CARDS, "K100"));
        assertEquals("0", pref(POINTS, "CP"));
        advance(3000);
        assertEquals("10", text(R.id.text_jumlahkartu));
        assertEquals("+10", text(R.id.text_jumlahkartu2));
    }

    @Test
    public void bonusPointsLockTheButtonThenTheRewardedAdGivesTenPoints() throws Exception {
        launch();
        advance(100);
        click(R.id.btn_poinplus);
        assertFalse(activity.findViewById(R.id.btn_poinplus).isEnabled());
        assertEquals("Tunggu 2 Menit lagi", ShadowToast.getTextOfLatestToast());
        // The rewarded ad shows only after more than 2.8 s and by 3.1 s after the click. It stores
        // ten points, not cards, within 4 s more.
        advance(2800);
        assertFalse(logs(activity.getString(R.string.rewardlove)).contains("showAd"));
        advance(300);
        assertTrue(logs(activity.getString(R.string.rewardlove)).contains("showAd"));
        assertNotNull(dialog().findViewById(R.id.imageView1));
        advance(4000);
        assertEquals("10", pref(POINTS, "CP"));
        assertEquals("0", pref(CARDS, "K100"));
        assertEquals("10", text(R.id.tv_stpwin));
        assertEquals("+10", text(R.id.tv_stpwin2));
    }

    @Test
    public void tutorialOpensAndClosesWithTheInterstitialWhenSwitchedOn() throws Exception {
        launch();
        advance(100);
        click(R.id.btn_tanya);
        Dialog tutorial = dialog();
        assertTrue(tutorial.isShowing());
        assertTrue(logs("InterstitialAd").contains("show"));
        clickIn(tutorial, R.id.imageView3);
        assertFalse(tutorial.isShowing());

        // Three openings give two interstitial shows: the first ad, and the one loaded after it
        // was dismissed.
        click(R.id.btn_tanya);
        assertTrue(dialog().isShowing());
        dialog().dismiss();
        advance(10);
        click(R.id.btn_tanya);
        assertTrue(dialog().isShowing());
        assertEquals("a new interstitial is loaded after one is dismissed", 2, Collections.frequency(logs("InterstitialAd"), "show"));
        assertFalse(ShadowToast.showedToast("Ad did not load"));
    }

    @Test
    public void infoOpensTheAboutScreenAndBackClosesIt() throws Exception {
        launch();
        click(R.id.btn_info);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, MainAbout.class), about.getComponent());
        // The about screen is built from the exact intent the info button started.
        MainAbout screen = Robolectric.buildActivity(MainAbout.class, about).setup().get();
        assertTrue(views(screen.findViewById(android.R.id.content)).stream().anyMatch(view ->
                view instanceof TextView && ((TextView) view).getText().toString().equals("Kartu Gosok Tengkorak")));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void soundButtonStopsAndRestartsTheBackgroundMusic() throws Exception {
        launch();
        // The game only starts the service, so the test drives that service itself; the shadow
        // player then records the backsound resource.
        Intent music = shadowOf(activity).getNextStartedService();
        ServiceController<BackgroundSoundService> service = Robolectric.buildService(BackgroundSoundService.class, music);
        service.create().startCommand(0, 1);
        assertTrue(played(R.raw.backsound));

        View sound = activity.findViewById(R.id.btn_sound);
        assertEquals(R.drawable.soundx, shadowOf(sound.getBackground()).getCreatedFromResId());
        click(R.id.btn_sound);
        // The first click stops the same service component and swaps the background from soundx to
        // sound0. The second click starts it again and swaps back.
        assertEquals(music.getComponent(), shadowOf(activity).getNextStoppedService().getComponent());
        assertEquals(R.drawable.sound0, shadowOf(sound.getBackground()).getCreatedFromResId());
        service.destroy();

        click(R.id.btn_sound);
        assertEquals(music.getComponent(), shadowOf(activity).getNextStartedService().getComponent());
        assertEquals(R.drawable.soundx, shadowOf(sound.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backAsksBeforeEndingTheGame() throws Exception {
        launch();
        activity.onBackPressed();
        Dialog exit = dialog();
        assertTrue(views(exit.getWindow().getDecorView()).stream().anyMatch(view ->
                view instanceof TextView && ((TextView) view).getText().toString().equals("Berhenti Main?")));
        assertTrue(button(exit, context.getString(android.R.string.no)).performClick());
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Button ok = button(dialog(), context.getString(android.R.string.ok));
        // System.exit would end the JVM running the tests. A security manager that throws on
        // checkExit turns the OK button's exit into a SecurityException carrying the status. Every
        // other permission check is allowed, so the test goes on.
        SecurityManager host = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertEquals("exit 1", assertThrows(SecurityException.class, ok::performClick).getMessage());
        } finally {
            // The earlier manager is restored even if the assertion fails, so later tests can exit
            // normally.
            System.setSecurityManager(host);
        }
        // The OK path also kills its own process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void bannerFollowsTheActivityAndDestroyStopsTheMusic() throws Exception {
        launch();
        // setup already resumed once, so the banner logs loadAd, then a resume or pause for each
        // lifecycle call, then destroy; destroying the activity also stops the music service.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("loadAd", "resume", "pause", "resume", "pause", "destroy"), logs("AdView"));
        assertEquals(BackgroundSoundService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void failedAdLoadsToastThenRetryWithGrowingDelaysUntilTheyLoad() throws Exception {
        // Makes every ad load fail from launch onward; GameTest's setup clears it before each
        // test.
        System.setProperty("ads.offline", "true");
        launch();
        advance(10);
        assertTrue(ShadowToast.showedToast("onAdFailedToLoad() with error: " + NO_INTERNET));
        String interstitial = activity.getString(R.string.interstitiallove);
        String rewarded = activity.getString(R.string.rewardlove);
        // By 1.9 s only the first load has run, and by 2.1 s the second. The next gap is 4 s: no
        // load at 5.9 s, the third at 6.1 s. Rewarded loads retry in step with these.
        advance(1890);
        assertEquals(1, logs(interstitial).size());
        advance(200);
        assertEquals("a retry after 2 s", 2, logs(interstitial).size());
        assertEquals(2, logs(rewarded).size());
        advance(3800);
        assertEquals(2, logs(interstitial).size());
        advance(200);
        assertEquals("then after 4 s", 3, logs(interstitial).size());
        assertEquals(3, logs(rewarded).size());

        System.clearProperty("ads.offline");
        // Back online, the 8 s retry at about 14 s is the fourth load and succeeds. Play can then
        // show that ad, and showing it starts the next load at once.
        advance(8000);
        assertEquals(4, logs(interstitial).size());
        click(R.id.btn_main);
        assertEquals(List.of("showAd", "loadAd"), logs(interstitial).subList(4, 6));
        advance(10);
        click(R.id.btn_main);
        assertEquals("the reloaded interstitial shows", "showAd", logs(interstitial).get(6));
        click(R.id.btn_poinplus);
        advance(3000);
        assertTrue(logs(rewarded).contains("showAd"));
    }
}
