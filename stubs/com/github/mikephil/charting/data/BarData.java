package com.github.mikephil.charting.data;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's bar data (MPAndroidChart is not served), under the name the code uses. */
public final class BarData {
    public final List<BarDataSet> sets = new ArrayList<>();
    /** Bar width in x units. */
    public float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        for (BarDataSet set : dataSets) {
            if (set != null) {
                sets.add(set);
            }
        }
    }
}
