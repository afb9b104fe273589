package com.github.mikephil.charting.components;

/** Stand-in for the chart library's axis (MPAndroidChart is not served), with the fields the code sets. */
public class AxisBase extends ComponentBase {
    public int mLabelCount = 6;
    public float mGranularity = 1f;
    public boolean mGranularityEnabled;
    /** Grid lines, axis line, labels. */
    public boolean mDrawGridLines = true;
    public boolean mDrawAxisLine = true;
    public boolean mDrawLabels = true;
    public boolean mCenterAxisLabels;
    /** Room before the first and after the last x, in x units. */
    public float mSpaceMin;
    public float mSpaceMax;
    /** Minimum fixed by the caller (mAxisMinimum), else taken from the data. */
    public boolean mCustomAxisMin;
    /** Maximum, minimum and range. */
    public float mAxisMaximum;
    public float mAxisMinimum;
    public float mAxisRange;
}
