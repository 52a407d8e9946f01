/*
 * Draws each entry as a bar from zero to its value, centred on its x and coloured per entry, with
 * optional value labels, and darkens the highlighted bar.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting:MPAndroidChart, not served here): draws each entry
 * of its BarData as a bar from zero to the entry's value, getBarWidth() x units wide and centred on its x, in its data
 * set's colour, with the value above it where the data set draws values.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This always pads the x range by half a bar, where MPAndroidChart does so only after
     * setFitBars(true).
     */
    @Override
    protected float getXRangeSpace() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawDataSets(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float zero = yToPixel(0f);
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (set == null || !set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float top = yToPixel(entry.getY());
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(xToPixel(entry.getX() - half), Math.min(top, zero),
                        xToPixel(entry.getX() + half), Math.max(top, zero), mRenderPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mLabelPaint.setColor(set.getValueTextColor());
                mLabelPaint.setTextSize(set.getValueTextSize() * mDensity);
                mLabelPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getEntryForIndex(i);
                    float y = yToPixel(entry.getY());
                    float textY = entry.getY() >= 0 ? y - 4f * mDensity : y + mLabelPaint.getTextSize() + 4f * mDensity;
                    canvas.drawText(formatValue(set, entry), xToPixel(entry.getX()), textY, mLabelPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry entry = set == null ? null : set.getEntryForXValue(mHighlight.getX());
        if (entry == null) {
            return;
        }
        float half = mData.getBarWidth() / 2f;
        float top = yToPixel(entry.getY());
        float zero = yToPixel(0f);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(Color.argb(120, 0, 0, 0));
        canvas.drawRect(xToPixel(entry.getX() - half), Math.min(top, zero), xToPixel(entry.getX() + half), Math.max(top, zero), mRenderPaint);
    }
}
