// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart 3.0, not served).
package com.github.mikephil.charting.components;

/** A y axis (left or right); only the AxisBase settings are used. */
public class YAxis extends AxisBase {
}
