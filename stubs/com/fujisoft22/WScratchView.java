/*
 * Stand-in for the WScratchView scratch-card view (package com.fujisoft22), which no registry
 * serves: a cover drawable painted over the view beneath, which a finger scratches away.
 */
package com.fujisoft22;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

public class WScratchView extends View {
    /** The cover is measured on a grid of GRID x GRID parts; a part is cleared once the finger's path passes over its middle. */
    private static final int GRID = 20;
    private final boolean[] cleared = new boolean[GRID * GRID];
    private int clearedCount;
    private final Path path = new Path();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable scratchDrawable;
    private boolean scratchable;
    private boolean scratchAll;
    private float lastX, lastY;
    private OnScratchCallback callback;

    public interface OnScratchCallback {
        void onScratch(float percentage);

        void onDetach(boolean fingerDetach);
    }

    public WScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        invalidate();
    }

    public void setScratchable(boolean scratchable) {
        this.scratchable = scratchable;
    }

    public void setScratchAll(boolean all) {
        if (all) {
            scratchAll = true;
            invalidate();
        } else {
            resetView();
        }
    }

    public void resetView() {
        scratchAll = false;
        path.reset();
        Arrays.fill(cleared, false);
        clearedCount = 0;
        invalidate();
    }

    public void setOnScratchCallback(OnScratchCallback callback) {
        this.callback = callback;
    }

    /** Half the width of the scratching finger's path. */
    private float radius() {
        return Math.min(getWidth(), getHeight()) / 4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scratchAll || scratchDrawable == null) {
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
        scratchDrawable.draw(canvas);
        clearPaint.setStrokeWidth(2 * radius());
        canvas.drawPath(path, clearPaint);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cover takes every touch, so the view beneath is only judged through the callback.
        if (!scratchable || scratchAll) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                path.lineTo(x, y);
                scratch(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                scratch(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (callback != null) {
                    callback.onDetach(true);
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Marks the parts whose middles lie within the finger's reach of the segment, and reports the share cleared. */
    private void scratch(float x0, float y0, float x1, float y1) {
        float r = radius();
        float dx = x1 - x0;
        float dy = y1 - y0;
        float lengthSquared = dx * dx + dy * dy;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                int i = row * GRID + col;
                if (cleared[i]) {
                    continue;
                }
                float cx = (col + 0.5f) * getWidth() / GRID;
                float cy = (row + 0.5f) * getHeight() / GRID;
                float t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((cx - x0) * dx + (cy - y0) * dy) / lengthSquared));
                float px = x0 + t * dx - cx;
                float py = y0 + t * dy - cy;
                if (px * px + py * py <= r * r) {
                    cleared[i] = true;
                    clearedCount++;
                }
            }
        }
        if (callback != null) {
            callback.onScratch(clearedCount * 100f / cleared.length);
        }
    }
}
