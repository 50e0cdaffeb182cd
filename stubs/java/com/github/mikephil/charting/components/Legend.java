// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart 3.0, not served).
package com.github.mikephil.charting.components;

/** Legend settings; the stand-in chart keeps them and draws no legend. */
public class Legend {

    public enum LegendPosition {
        ABOVE_CHART_LEFT
    }

    private boolean mEnabled = true;
    private LegendPosition mPosition = LegendPosition.ABOVE_CHART_LEFT;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }
}
