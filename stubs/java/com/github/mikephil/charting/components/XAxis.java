// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart 3.0, not served).
package com.github.mikephil.charting.components;

/** The x axis; its labels are drawn inside the chart along the bottom. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM_INSIDE
    }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM_INSIDE;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
