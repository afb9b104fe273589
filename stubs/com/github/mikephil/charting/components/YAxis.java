package com.github.mikephil.charting.components;

/** Stand-in for the chart library's y axis (MPAndroidChart is not served). */
public final class YAxis extends AxisBase {
}
