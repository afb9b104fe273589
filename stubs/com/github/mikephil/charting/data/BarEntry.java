package com.github.mikephil.charting.data;

/** Stand-in for the chart library's bar entry (MPAndroidChart is not served), under the name the code uses. */
public final class BarEntry {
    /** The value (bar height). */
    public float y;
    /** The x position. */
    public float x;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
