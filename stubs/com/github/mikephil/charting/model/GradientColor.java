package com.github.mikephil.charting.model;

/** Stand-in for the chart library's gradient colour (MPAndroidChart is not served): the start and end colours. */
public final class GradientColor {
    public int startColor;
    public int endColor;
}
