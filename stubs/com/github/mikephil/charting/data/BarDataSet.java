package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting:MPAndroidChart, not served here): a series
 * that a bar chart draws as one bar an entry, each in its colour ({@link #getColor(int)}).
 */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
