/*
 * Holds an axis's style switches, label settings and range.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting:MPAndroidChart, not served here): an axis of a
 * chart, its range, its labels, grid lines and axis line.
 */
public abstract class AxisBase extends ComponentBase {

    protected ValueFormatter mAxisValueFormatter;
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected float mGridLineWidth = 1f;
    protected android.graphics.DashPathEffect mGridDashPathEffect;
    protected float mGranularity = 0f;
    protected boolean mDrawLimitLinesBehindData = false;
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    /** Grid lines drawn dashed: lineLength on, spaceLength off, from phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new android.graphics.DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableGridDashedLine() {
        mGridDashPathEffect = null;
    }

    public android.graphics.DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** The smallest step between two labels; where labels are not forced, steps are whole multiples of it. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** How many labels are drawn (2 to 25); force puts exactly that many, evenly spaced. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    /** The text of the label at that axis value. */
    public String getFormattedLabel(float value) {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getAxisLabel(value, this);
        }
        // Takes the axis value itself and, with no formatter, prints whole numbers without
        // decimals, unlike the library, which formats a label by its index through a default
        // formatter.
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    /** Sets the range from the data, but for the ends given by setAxisMinimum/Maximum. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        // For a flat range, this raises the maximum by one and lowers only a minimum that was not
        // set by hand, where the library lowers the minimum in any case; the library's axis
        // spacing is not applied here.
        if (min == max) {
            max = max + 1f;
            if (!mCustomAxisMin) {
                min = min - 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }
}
