/*
 * A drawable that repeats a wrapped drawable at its intrinsic size across its own bounds. In draw,
 * the wrapped drawable is moved to each tile position and drawn there. Invalidate and schedule
 * callbacks that the wrapped drawable raises during that pass are dropped, and they pass through
 * to the host at all other times.
 */
package me.talnevex.app.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.drawable.DrawableWrapper;

public class TilingDrawable extends DrawableWrapper {

    /**
     * This flag is false only while draw is running.
     */
    private boolean mCallbackEnabled = true;

    public TilingDrawable(Drawable wrapped) {
        super(wrapped);
    }

    /**
     * The empty override stops the wrapper from passing its bounds down to the wrapped drawable,
     * since draw sets those bounds for each tile.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
    }

    @Override
    public void draw(Canvas canvas) {
        mCallbackEnabled = false;

        Rect totalBounds = getBounds();
        Drawable wrappedDrawable = getWrappedDrawable();
        // The intrinsic size is the tile step, and the loops need positive values to advance.
        int widthDrawable = wrappedDrawable.getIntrinsicWidth();
        int heightDrawable = wrappedDrawable.getIntrinsicHeight();

        // Any tile starting before the far edge is drawn, so a partial last tile is included. For
        // example, bounds 0..100 with 30 px tiles draw at 0, 30, 60 and 90.
        for (int i = totalBounds.left; i < totalBounds.right; i += widthDrawable) {
            // For each column, tiles are drawn from top to bottom until one starts at or past the
            // bottom edge.
            for (int j = totalBounds.top; j < totalBounds.bottom; j += heightDrawable) {
                wrappedDrawable.setBounds(i, j, i + widthDrawable, j + heightDrawable);
                wrappedDrawable.draw(canvas);
            }
        }
        // Callbacks are turned back on after the pass, so later invalidations from the wrapped
        // drawable reach the host.
        mCallbackEnabled = true;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        if (mCallbackEnabled) {
            super.invalidateDrawable(who);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (mCallbackEnabled) {
            super.scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (mCallbackEnabled) {
            super.unscheduleDrawable(who, what);
        }
    }
}
