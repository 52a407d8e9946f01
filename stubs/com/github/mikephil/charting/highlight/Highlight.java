package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting:MPAndroidChart, not served here): the entry that
 * a chart highlights, by its values, its data set and where it is drawn.
 */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;
    private float xPx;
    private float yPx;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex) {
        this(x, y, dataSetIndex);
        this.xPx = xPx;
        this.yPx = yPx;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** Where the entry is drawn in the chart, in pixels. */
    public float getXPx() {
        return xPx;
    }

    public float getYPx() {
        return yPx;
    }

    public void setDraw(float x, float y) {
        this.xPx = x;
        this.yPx = y;
    }
}
