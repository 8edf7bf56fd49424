/*
 * Shared base for the game's Robolectric tests. Before each test it records every media source the
 * shadow player opens and clears the offline-ads property. launch builds the launcher activity
 * through its whole lifecycle, and the helpers work on the fields launch sets, so launch must come
 * first. Time passes only through advance, which runs the main looper's queued tasks up to the
 * given delay. State is read back through the same preference files, views, log tags and dialogs
 * the game uses.
 */
package com.app.kartugosoktengkorak;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** Starts the game as the launcher does and plays it through its own views. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * Card and point counts are stored as strings under the keys K100 and CP.
     */
    static final String CARDS = "MY_SHARED_PREF100";
    static final String POINTS = "MY_SHARED_POINT";
    /**
     * Sixteen cells in board order. COVERS holds each cell's scratch cover at the same index, so
     * an index from bombCell can go straight to scratch.
     */
    static final int[] CELLS = {R.id.img1, R.id.img2, R.id.img3, R.id.img3b, R.id.img4, R.id.img5, R.id.img6,
            R.id.img6b, R.id.img7, R.id.img8, R.id.img9, R.id.img9b, R.id.img10, R.id.img11, R.id.img12, R.id.img12b};
    static final int[] COVERS = {R.id.scratch_view1, R.id.scratch_view2, R.id.scratch_view3, R.id.scratch_view3b,
            R.id.scratch_view4, R.id.scratch_view5, R.id.scratch_view6, R.id.scratch_view6b, R.id.scratch_view7,
            R.id.scratch_view8, R.id.scratch_view9, R.id.scratch_view9b, R.id.scratch_view10, R.id.scratch_view11,
            R.id.scratch_view12, R.id.scratch_view12b};
    protected Context context;
    protected ActivityController<? extends Activity> controller;
    protected MainActivity activity;
    /** The sounds that the game played. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUpHost() {
        context = RuntimeEnvironment.getApplication();
        // The host's media: every sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        System.clearProperty("ads.offline");
    }

    /** Launches the activity that the manifest's launcher intent names. */
    @SuppressWarnings("unchecked")
    protected MainActivity launch() throws ClassNotFoundException {
        // Reads the launcher from the manifest instead of naming a class. The cast to MainActivity
        // fails if the launcher is some other activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(launcher, intent).setup();
        activity = (MainActivity) controller.get();
        return activity;
    }

    /** A first run: takes the 100 cards of the new-game dialog and deals the first card with the play button. */
    protected void dealFirstCard() throws Exception {
        launch();
        // The new-game dialog appears after 3 s, the cards are credited 3 s after accepting, and
        // play deals the card within 1 s.
        advance(3000);
        clickIn(dialog(), R.id.btn_main);
        advance(3000);
        click(R.id.btn_main);
        advance(1000);
    }

    protected void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected void pref(String file, String key, String value) {
        // commit writes synchronously, so the game sees the value as soon as this returns.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    protected String pref(String file, String key) {
        // A missing key reads as "0", the same as a stored zero.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "0");
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void click(int id) {
        // performClick returns false when no click listener is set, so a dead button fails here.
        assertTrue(activity.findViewById(id).performClick());
    }

    /** What the ad stand-ins logged under the tag. */
    protected List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    protected Dialog dialog() {
        // The most recently created dialog, which may already be dismissed; clickIn checks that it
        // is showing.
        return ShadowDialog.getLatestDialog();
    }

    protected void clickIn(Dialog dialog, int id) {
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(id).performClick());
    }

    protected boolean played(int rawId) {
        // Sounds played by resource id are matched in the android.resource URI form.
        return played.contains(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + rawId));
    }

    /** The cell that hides the bomb. */
    protected int bombCell() {
        // Drawables from one resource share a ConstantState, so an identity check finds the bomb
        // image. A second match fails the test, and no match returns -1.
        Object bomb = context.getResources().getDrawable(R.drawable.ic_bom).getConstantState();
        int found = -1;
        for (int i = 0; i < CELLS.length; i++) {
            if (((ImageView) activity.findViewById(CELLS[i])).getDrawable().getConstantState() == bomb) {
                assertTrue("one bomb a card", found < 0);
                found = i;
            }
        }
        return found;
    }

    /**
     * A finger on the cell's cover, through the window as the screen delivers it: a drag across
     * the middle of the cell, or a touch at its left edge only, then lifted.
     */
    protected void scratch(int cell, boolean drag) {
        View cover = activity.findViewById(COVERS[cell]);
        int[] at = new int[2];
        cover.getLocationInWindow(at);
        // The touch lands 1 px inside the cover's left edge at half its height. A drag then moves
        // right in ten 10 ms steps and ends 1 px before the right edge; without a drag, the finger
        // lifts where it landed.
        float y = at[1] + cover.getHeight() / 2f;
        // Sending events through the decor view routes them by hit testing, as real touches are.
        View window = activity.getWindow().getDecorView();
        long start = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, at[0] + 1, y, 0));
        float x = at[0] + 1;
        for (int step = 1; drag && step <= 10; step++) {
            x = at[0] + cover.getWidth() * step / 10f - 1;
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, y, 0));
    }
}
