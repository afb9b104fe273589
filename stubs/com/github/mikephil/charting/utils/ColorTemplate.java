package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Stand-in for the chart library's colour template (MPAndroidChart is not served). */
public final class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {Color.rgb(46, 204, 113), Color.rgb(241, 196, 15), Color.rgb(231, 76, 60), Color.rgb(52, 152, 219)};

    private ColorTemplate() {
    }
}
