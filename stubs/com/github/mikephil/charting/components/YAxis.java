package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting:MPAndroidChart, not served here): a vertical axis of
 * a chart, on its left or its right side.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    private boolean mDrawZeroLine = false;

    /** Draws a line at the value zero. */
    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
