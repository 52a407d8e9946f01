package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting:MPAndroidChart, not served here): the lines that
 * a line chart shows, drawn in the order they were added (a later line over an earlier one).
 */
public class LineData extends ChartData<IDataSet<Entry>> {

    public LineData() {
        super();
    }

    @SafeVarargs
    public LineData(IDataSet<Entry>... dataSets) {
        super(dataSets);
    }

    public LineData(List<IDataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
