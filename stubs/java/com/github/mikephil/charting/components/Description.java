// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart 3.0, not served).
package com.github.mikephil.charting.components;

/** The chart's description label; the stand-in chart draws none. */
public class Description {
}
