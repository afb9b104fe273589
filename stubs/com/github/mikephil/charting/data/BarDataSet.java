package com.github.mikephil.charting.data;

import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;
import java.util.List;

/** Stand-in for the chart library's bar data set (MPAndroidChart is not served), under the name and fields the code uses. */
public final class BarDataSet {
    /** Bar colours (the first is used). */
    public List<Integer> colors;
    /** Gradient fill, used instead of the colour when set. */
    public GradientColor gradientColor;
    /** Value text colours (the first is used). */
    public List<Integer> valueColors;
    public String label;
    public int axisDependency;
    public boolean highlightEnabled;
    public int form;
    public float formSize;
    public float formLineWidth;
    /** Whether each bar's value is drawn above it. */
    public boolean drawValues;
    public boolean drawIcons;
    public MPPointF iconsOffset;
    /** Value text size in pixels. */
    public float valueTextSize;
    public boolean visible;
    /** The entries. */
    public List<BarEntry> entries;
    /** Largest and smallest value, largest and smallest x. */
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    public int highLightColor;
    public int stackSize;
    public int barShadowColor;
    public int barBorderColor;
    public int highLightAlpha;
    public String[] stackLabels;
}
