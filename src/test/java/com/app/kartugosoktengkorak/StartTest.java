/*
 * Launches the game's main screen through GameTest's helpers and prints its counters, title and
 * button labels. It then checks the opening state: the title, a card count of 0, every main
 * control visible, the background sound service started, and ad loads requested. The ad checks
 * read the log lines that the ad stubs write under their tags.
 */
package com.app.kartugosoktengkorak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.view.View;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** Job 1; its printout is what the README's start command shows. */
public class StartTest extends GameTest {
    @Test
    public void startShowsMainScreenPlaysMusicAndAsksForAds() throws Exception {
        launch();
        advance(100);

        System.out.println("=== Kartu Gosok Tengkorak: main screen ===");
        System.out.println("Kartu (cards):   " + text(R.id.text_jumlahkartu));
        System.out.println("Bom (bombs):     " + text(R.id.text_jumlahbom));
        System.out.println("Piala (trophies): " + text(R.id.txt_piala));
        System.out.println("Poin (points):   " + text(R.id.tv_stpwin));
        System.out.println("Langkah (steps): " + text(R.id.tv_stpbom));
        System.out.println("Title:           " + text(R.id.text_view));
        System.out.println("Buttons:         " + text(R.id.btn_poinplus) + " | " + text(R.id.btn_tanya) + " | "
                + text(R.id.btn_info) + " | " + text(R.id.img_button) + " | " + text(R.id.reset_button));

        assertEquals("BOM - BOMAN 16 TITIK", text(R.id.text_view));
        assertEquals("0", text(R.id.text_jumlahkartu));
        for (int id : new int[]{R.id.btn_sound, R.id.btn_poinplus, R.id.btn_tanya, R.id.btn_info,
                R.id.img_button, R.id.reset_button, R.id.ad_view, R.id.lin_card}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // Robolectric hands back started services oldest first, so BackgroundSoundService has to
        // be the first service the screen starts.
        assertEquals(new ComponentName(activity, BackgroundSoundService.class),
                shadowOf(activity).getNextStartedService().getComponent());
        assertTrue(logs("AdView").contains("loadAd"));
        // The interstitial stub logs "load " followed by the ad unit ID, so a load for any unit
        // passes here.
        assertTrue(logs("InterstitialAd").stream().anyMatch(msg -> msg.startsWith("load ")));
        // The rewarded stub logs under its own ad unit ID, so this also checks that the rewarded
        // ad uses the rewardlove string as its unit.
        assertTrue(logs(activity.getString(R.string.rewardlove)).contains("loadAd"));
    }
}
