package com.github.mikephil.charting.utils;

/** Stand-in for the chart library's icon offset (MPAndroidChart is not served); icons are not drawn. */
public final class MPPointF {
    public final int value;

    public MPPointF(int value) {
        this.value = value;
    }
}
