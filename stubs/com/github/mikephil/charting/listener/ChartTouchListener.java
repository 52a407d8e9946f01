package com.github.mikephil.charting.listener;

/**
 * Stand-in for MPAndroidChart's ChartTouchListener (com.github.mikephil.charting:MPAndroidChart, not served here): the
 * kinds of gesture that a chart reports to its OnChartGestureListener.
 */
public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
