// Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart 3.0, not served).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of the chart that the data is drawn in, in view pixels. */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
