/*
 * Draws each data set as straight segments only, with fixed-size solid circles and one colour per
 * set.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting:MPAndroidChart, not served here): draws each data
 * set of its LineData as a line through its entries, in the set's colour, line width and dash, with the area below it
 * filled by the set's fill drawable where filling is on, circles at the entries where they are on, and the highlight
 * lines of the selected entry.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawDataSets(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (set == null || !set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = xToPixel(entry.getX());
                float y = yToPixel(entry.getY());
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                drawFill(canvas, set);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            mRenderPaint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(mPath, mRenderPaint);
            mRenderPaint.setPathEffect(null);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getEntryForIndex(i);
                    // Circles are 4 dp, with no hole and no per-set radius or circle colours,
                    // unlike the library.
                    canvas.drawCircle(xToPixel(entry.getX()), yToPixel(entry.getY()), 4f * mDensity, mRenderPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mLabelPaint.setColor(set.getValueTextColor());
                mLabelPaint.setTextSize(set.getValueTextSize() * mDensity);
                mLabelPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getEntryForIndex(i);
                    canvas.drawText(formatValue(set, entry), xToPixel(entry.getX()), yToPixel(entry.getY()) - 6f * mDensity, mLabelPaint);
                }
            }
        }
    }

    /** Fills the area between the line and the bottom of the y axis. */
    private void drawFill(Canvas canvas, IDataSet<? extends Entry> set) {
        Path fill = new Path(mPath);
        // Always fills down to the axis minimum, whereas the library's default fill formatter
        // fills to zero where the data spans it.
        float bottom = yToPixel(primaryYAxis().mAxisMinimum);
        fill.lineTo(xToPixel(set.getEntryForIndex(set.getEntryCount() - 1).getX()), bottom);
        fill.lineTo(xToPixel(set.getEntryForIndex(0).getX()), bottom);
        fill.close();
        int save = canvas.save();
        canvas.clipPath(fill);
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            drawable.setBounds((int) mContentRect.left, (int) mContentRect.top, (int) mContentRect.right, (int) mContentRect.bottom);
            drawable.draw(canvas);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            // With no drawable, this fills in the line colour made partly transparent, whereas the
            // library uses the set's separate fill colour.
            mRenderPaint.setColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
            canvas.drawPath(fill, mRenderPaint);
        }
        canvas.restoreToCount(save);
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
        float x = xToPixel(entry.getX());
        float y = yToPixel(entry.getY());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getHighLightColor());
        mRenderPaint.setStrokeWidth(set.getHighlightLineWidth() * mDensity);
        if (set.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mRenderPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mRenderPaint);
        }
    }
}
