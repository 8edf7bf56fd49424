/*
 * Robolectric tests of one round: the first-run dialog, dealing a covered card, scratching cells,
 * the bomb and win outcomes, the next-card dialog and the counter refresh. Each test seeds
 * preference files and launches through GameTest. It moves time with advance, scratches cells with
 * real touch events, and then checks stored values and texts. assertCardDealt is the shared check
 * that a new card is fully covered, and it returns where the bomb lies.
 */
package com.app.kartugosoktengkorak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** Jobs 2 to 9 and 17: a round of the game. */
public class RoundTest extends GameTest {

    /**
     * Comparing ConstantState by identity shows which resource a drawable came from.
     */
    private Drawable.ConstantState state(int drawable) {
        return context.getResources().getDrawable(drawable).getConstantState();
    }

    /** A covered card: one bomb, 15 logos, every cover up, and one of the three backgrounds. */
    private int assertCardDealt() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_card).getVisibility());
        int bomb = bombCell();
        assertTrue(bomb >= 0);
        for (int i = 0; i < CELLS.length; i++) {
            assertEquals(View.VISIBLE, activity.findViewById(COVERS[i]).getVisibility());
            if (i != bomb) {
                assertEquals(state(R.drawable.ic_logo), ((ImageView) activity.findViewById(CELLS[i])).getDrawable().getConstantState());
            }
        }
        Drawable.ConstantState background = ((ImageView) activity.findViewById(R.id.bgcard)).getDrawable().getConstantState();
        // The background must be one of three images; which one is not fixed.
        assertTrue(background == state(R.drawable.bg_card3) || background == state(R.drawable.bg_card4)
                || background == state(R.drawable.bg_card5));
        return bomb;
    }

    private String textIn(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstRunNewGameDialogGivesHundredCards() throws Exception {
        launch();
        // On a first run, play stays hidden until the hundred cards are given.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_main).getVisibility());
        advance(3000);
        Dialog newGame = dialog();
        clickIn(newGame, R.id.btn_main);
        assertFalse(newGame.isShowing());
        advance(3000);
        assertEquals("100", pref(CARDS, "K100"));
        assertEquals("100", text(R.id.text_jumlahkartu));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_main).getVisibility());
    }

    @Test
    public void laterRunResumeDealsCardRefreshesCountersShowsInterstitialAndPlayWaits() throws Exception {
        // Storing dialogNewGame marks a later run, whose first dialog closes with imageButton.
        pref("AppPrefs", "dialogNewGame", "1");
        pref(CARDS, "K100", "5");
        pref(POINTS, "CP", "12");
        pref("MY_SHARED_BOM", "B100", "2");
        launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_main).getVisibility());
        advance(3000);
        clickIn(dialog(), R.id.imageButton);
        assertEquals("POINT 12", text(R.id.text_view));
        assertTrue(logs("InterstitialAd").contains("show"));
        // The card is dealt only about 4 s after that dialog closes.
        advance(4000);
        assertCardDealt();
        assertEquals("5", text(R.id.text_jumlahkartu));
        assertEquals("2", text(R.id.text_jumlahbom));
        assertEquals("12", text(R.id.tv_stpwin));

        click(R.id.btn_main);
        // While a card is still in play, play refuses, and 0.6 s later a second toast reports the
        // stored card count.
        assertEquals("Mainkan Dulu Kartumu", ShadowToast.getTextOfLatestToast());
        advance(600);
        assertEquals("Kamu masih punya kartu 5", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoCardsLeftResumeClearsTheScoreAndPlayAsksForCards() throws Exception {
        pref("AppPrefs", "dialogNewGame", "1");
        pref("MY_SHARED_BOM", "B100", "3");
        pref("MY_SHARED_PIL", "P100", "2");
        pref("MY_SHARED_KE", "KE100", "5");
        launch();
        advance(3000);
        clickIn(dialog(), R.id.imageButton);
        // With no cards left, the bomb, trophy and card-number stores are reset to 0.
        assertEquals("0", pref("MY_SHARED_BOM", "B100"));
        assertEquals("0", pref("MY_SHARED_PIL", "P100"));
        assertEquals("0", pref("MY_SHARED_KE", "KE100"));
        assertEquals("KARTU HABIS - SILAHKAN TAMBAH KARTU", text(R.id.text_view));

        // Play without cards opens the get-cards dialog, which is recognised by its btn_tukar, and
        // hides the card.
        click(R.id.btn_main);
        assertTrue(ShadowToast.showedToast("Kartu Habis"));
        assertEquals("KARTU HABIS", text(R.id.text_view));
        assertNotNull(dialog().findViewById(R.id.btn_tukar));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lin_card).getVisibility());
    }

    @Test
    public void playDealsCardsWithTheBombInShuffledPlaces() throws Exception {
        dealFirstCard();
        Set<Integer> bombs = new HashSet<>();
        bombs.add(assertCardDealt());
        // Ten redeals give eleven cards. A bomb in more than one place shows the deal is shuffled,
        // and redealing spends no cards.
        for (int deal = 0; deal < 10; deal++) {
            click(R.id.btn_main);
            advance(1000);
            bombs.add(assertCardDealt());
        }
        assertTrue(bombs.size() > 1);
        assertEquals("100", pref(CARDS, "K100"));
    }

    @Test
    public void scratchJudgesACellOnlyPastFortyPercentAndResetCoversAgain() throws Exception {
        dealFirstCard();
        // Any cell that is not the bomb: cell 1 when the bomb is in cell 0.
        int cell = bombCell() == 0 ? 1 : 0;
        // One touch at the edge uncovers less than 40 percent, so the cell is not counted.
        scratch(cell, false);
        assertTrue(Float.parseFloat(text(R.id.percentage).replace(" %", "")) < 40);
        assertEquals("0", text(R.id.tvcount));

        scratch(cell, true);
        assertEquals("100.00 %", text(R.id.percentage));
        assertEquals("1", text(R.id.tvcount));
        assertTrue(played(R.raw.notif));
        scratch(cell, true);
        assertEquals("a revealed cell is judged once", "1", text(R.id.tvcount));

        click(R.id.reset_button);
        assertEquals("0.00 %", text(R.id.percentage));
    }

    @Test
    public void safeCellGivesAPointThatFliesToThePointsCounter() throws Exception {
        dealFirstCard();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        scratch(bombCell() == 0 ? 1 : 0, true);
        // The flying point is one extra child of the content frame, gone within 1 s.
        assertEquals("the flying copy", views + 1, content.getChildCount());
        advance(1000);
        assertEquals(views, content.getChildCount());
        assertEquals("1", pref(POINTS, "CP"));
        assertEquals("1", text(R.id.tv_stpwin));
        assertEquals("+1", text(R.id.tv_stpwin2));
    }

    @Test
    public void fifteenSafeCellsWinTheCardThenTheNextCardDialogAddsTwentyFive() throws Exception {
        dealFirstCard();
        int bomb = bombCell();
        // Scratches the fifteen non-bomb cells 700 ms apart; WIN must not show before the last
        // one.
        for (int i = 0; i < CELLS.length; i++) {
            if (i != bomb) {
                assertFalse("WIN".equals(text(R.id.text_view)));
                scratch(i, true);
                advance(700);
            }
        }
        assertEquals("WIN", text(R.id.text_view));
        // 2.2 s after WIN, the card is spent, a trophy is stored and 25 bonus points are added.
        advance(2200);
        assertEquals("1", pref("MY_SHARED_PIL", "P100"));
        assertEquals("99", pref(CARDS, "K100"));
        assertEquals("15 points, 25 for the win", "40", pref(POINTS, "CP"));
        Dialog next = dialog();
        // Within 5 s the next-card dialog shows the card number, the cells scratched, the score
        // change, the total and the cards left.
        advance(5000);
        assertEquals("Kartu Ke 1", textIn(next, R.id.textKartu));
        assertEquals("15", textIn(next, R.id.tv_langkah));
        assertEquals("+25", textIn(next, R.id.tv_jumlahscore2));
        assertEquals("40", textIn(next, R.id.tv_jumlahscore));
        assertEquals("99", textIn(next, R.id.tv_jumlahkartu));
    }

    @Test
    public void bombLosesTheCardAndTheNextCardDialogDealsAnother() throws Exception {
        dealFirstCard();
        int bomb = bombCell();
        int safe = bomb == 0 ? 1 : 0;
        // A non-bomb cell comes first, so the score includes the point gained before the bomb's
        // penalty: 1 - 8 = -7.
        scratch(safe, true);
        advance(1000);
        scratch(bomb, true);
        assertTrue(played(R.raw.bom));
        assertEquals("BOM", text(R.id.text_view));
        assertEquals("2", text(R.id.tv_stpbom));
        assertTrue("the interstitial at 99 cards", logs("InterstitialAd").contains("show"));
        assertNotNull(dialog().findViewById(R.id.img_reset));
        advance(3000);
        assertEquals("99", pref(CARDS, "K100"));
        assertEquals("1", pref("MY_SHARED_BOM", "B100"));
        assertEquals("1 point, 8 off", "-7", pref(POINTS, "CP"));

        Dialog next = dialog();
        advance(5000);
        assertEquals("Kartu Ke 1", textIn(next, R.id.textKartu));
        assertEquals("2", textIn(next, R.id.tv_langkah));
        assertEquals("-8", textIn(next, R.id.tv_jumlahscore2));
        assertEquals("99", textIn(next, R.id.tv_jumlahkartu));
        // After btn_next, a new card is dealt within 1 s and tvcount starts from zero again, so
        // one non-bomb cell reads 1.
        clickIn(next, R.id.btn_next);
        advance(1000);
        int secondBomb = assertCardDealt();
        scratch(secondBomb == 0 ? 1 : 0, true);
        assertEquals("1", text(R.id.tvcount));
    }

    @Test
    public void losingTheLastCardEndsTheRoundAndTheNextCardDialogClearsTheScore() throws Exception {
        pref("AppPrefs", "dialogNewGame", "1");
        // With a single card and two trophies stored, losing that card leaves 0 cards, and
        // btn_next then clears the trophies, bombs and card number.
        pref(CARDS, "K100", "1");
        pref("MY_SHARED_PIL", "P100", "2");
        launch();
        advance(3000);
        clickIn(dialog(), R.id.imageButton);
        advance(4000);
        scratch(bombCell(), true);
        advance(3000);
        assertEquals("0", pref(CARDS, "K100"));
        assertEquals("1", pref("MY_SHARED_KE", "KE100"));
        clickIn(dialog(), R.id.btn_next);
        assertEquals("0", pref("MY_SHARED_BOM", "B100"));
        assertEquals("0", pref("MY_SHARED_PIL", "P100"));
        assertEquals("0", pref("MY_SHARED_KE", "KE100"));
        assertEquals("KARTU HABIS - SILAHKAN TAMBAH KARTU", text(R.id.text_view));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lin_card).getVisibility());
    }

    @Test
    public void refreshReloadsTheCountersThenShowsCardsPlayedLessTrophies() throws Exception {
        // The stores are changed after launch, so only the refresh button can bring them onto the
        // screen.
        launch();
        pref(CARDS, "K100", "7");
        pref("MY_SHARED_BOM", "B100", "2");
        pref("MY_SHARED_PIL", "P100", "3");
        pref(POINTS, "CP", "11");
        pref("MY_SHARED_KE", "KE100", "9");
        click(R.id.img_button);
        // Within 3 s the counters show the stored values. 3 s later the bomb field switches to
        // cards played minus trophies: 9 - 3 = 6.
        advance(3000);
        assertEquals("7", text(R.id.text_jumlahkartu));
        assertEquals("2", text(R.id.text_jumlahbom));
        assertEquals("3", text(R.id.txt_piala));
        assertEquals("11", text(R.id.tv_stpwin));
        advance(3000);
        assertEquals("6", text(R.id.text_jumlahbom));
    }
}
