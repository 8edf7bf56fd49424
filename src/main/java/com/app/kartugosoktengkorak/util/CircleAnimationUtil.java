/*
 * Builder-style helper that flies a circular snapshot of one view to another. Each setter stores
 * one value and returns this so the calls chain; the listener is optional. startAnimation must
 * come last and only after layout, because it reads the views' sizes and screen positions. It
 * draws the snapshot into a bitmap and adds it as an ImageView to the activity's content frame.
 * One AnimatorSet then moves and shrinks the copy and removes it when the set ends.
 */
package com.app.kartugosoktengkorak.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Flies a round copy of a view from its place on screen to another view, shrinking on the
 * way, over the activity's content; the copy is removed at the end.
 */
public class CircleAnimationUtil {
    private static final float END_SCALE = 0.3f;
    private Activity activity;
    private View targetView;
    private View destView;
    private int moveDuration;
    private Animator.AnimatorListener animationListener;

    public CircleAnimationUtil attachActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CircleAnimationUtil setTargetView(View view) {
        targetView = view;
        return this;
    }

    public CircleAnimationUtil setMoveDuration(int duration) {
        moveDuration = duration;
        return this;
    }

    public CircleAnimationUtil setDestView(View view) {
        destView = view;
        return this;
    }

    public CircleAnimationUtil setAnimationListener(Animator.AnimatorListener listener) {
        animationListener = listener;
        return this;
    }

    public void startAnimation() {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // The snapshot is a square as wide as the source's smaller side; max(1, …) keeps
        // createBitmap from getting a zero size when the source has not been laid out.
        int size = Math.max(1, Math.min(targetView.getWidth(), targetView.getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Path circle = new Path();
        circle.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW);
        // Clipping before drawing leaves the corners transparent, so only the inscribed circle
        // shows.
        canvas.clipPath(circle);
        targetView.draw(canvas);
        final ImageView copy = new ImageView(activity);
        copy.setImageBitmap(bitmap);
        content.addView(copy, new ViewGroup.LayoutParams(size, size));

        int[] origin = new int[2];
        int[] from = new int[2];
        int[] to = new int[2];
        content.getLocationOnScreen(origin);
        targetView.getLocationOnScreen(from);
        destView.getLocationOnScreen(to);
        // Screen positions are made relative to the content frame, because View.X and View.Y of
        // the added copy are measured inside that frame.
        float startX = from[0] - origin[0];
        float startY = from[1] - origin[1];
        // Centres the unscaled square on the destination: for a 100 px destination and a 60 px
        // copy, the copy lands 20 px in from the destination's left edge.
        float endX = to[0] - origin[0] + (destView.getWidth() - size) / 2f;
        float endY = to[1] - origin[1] + (destView.getHeight() - size) / 2f;

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(copy, View.X, startX, endX),
                ObjectAnimator.ofFloat(copy, View.Y, startY, endY),
                ObjectAnimator.ofFloat(copy, View.SCALE_X, 1f, END_SCALE),
                ObjectAnimator.ofFloat(copy, View.SCALE_Y, 1f, END_SCALE));
        set.setDuration(moveDuration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                content.removeView(copy);
            }
        });
        // The caller's listener is added after the removal listener, so at its onAnimationEnd the
        // copy has already been taken out.
        if (animationListener != null) {
            set.addListener(animationListener);
        }
        set.start();
    }
}
