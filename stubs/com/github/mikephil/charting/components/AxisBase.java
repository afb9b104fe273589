package com.github.mikephil.charting.components;

/** Stand-in for the chart library's axis (MPAndroidChart is not served), with the fields the code sets. */
public class AxisBase extends ComponentBase {
    public int o = 6;
    public float p = 1f;
    public boolean q;
    /** Grid lines, axis line, labels. */
    public boolean r = true;
    public boolean s = true;
    public boolean t = true;
    public boolean u;
    /** Room before the first and after the last x, in x units. */
    public float x;
    public float y;
    /** Minimum fixed by the caller (B), else taken from the data. */
    public boolean z;
    /** Maximum, minimum and range. */
    public float A;
    public float B;
    public float C;
}
