package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting:MPAndroidChart, not served here): turns
 * axis and entry values into the text that a chart draws. Subclasses override the form they need.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.format(java.util.Locale.getDefault(), "%.1f", value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
