/*
 * Turns a TextView into a marquee driven by its own Scroller. startScroll switches the view to one
 * unwrapped line, installs a linear scroller and begins a run. computeScroll, called on every
 * redraw, starts the next run once the last one has finished, so the text loops.
 */
package com.app.kartugosoktengkorak;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * Running title: once started, the text scrolls sideways through the view, from its right
 * edge out past its left edge, and starts again.
 */
public class ScrollViewText extends TextView {
    private static final int PIXELS_PER_SECOND = 80;
    private Scroller scroller;

    public ScrollViewText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScroll() {
        setSingleLine(true);
        setHorizontallyScrolling(true);
        scroller = new Scroller(getContext(), new LinearInterpolator());
        setScroller(scroller);
        runScroll();
    }

    private void runScroll() {
        int width = getWidth();
        int distance = width + (int) getPaint().measureText(getText().toString());
        // Starting at scroll x equal to minus the width puts the text just past the right edge,
        // and moving width plus text width carries its end out past the left edge. A 400 px view
        // with 240 px of text travels 640 px in 640 * 1000 / 80 = 8000 ms; max(1, …) keeps the
        // duration above zero.
        scroller.startScroll(-width, 0, distance, 0, Math.max(1, distance) * 1000 / PIXELS_PER_SECOND);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // The scroller stays null until startScroll runs, so nothing loops before that call.
        if (scroller != null && scroller.isFinished()) {
            runScroll();
        }
    }
}
