package com.github.mikephil.charting.components;

/** Stand-in for the chart library's x axis (MPAndroidChart is not served); labels go below the bars. */
public final class XAxis extends AxisBase {
    public int mPosition;
}
