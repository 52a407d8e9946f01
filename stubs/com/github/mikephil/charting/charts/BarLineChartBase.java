/*
 * Fits an x axis and two y axes to the data, lays out the content rectangle, and draws the grid,
 * the subclass's clipped data, the axis lines, the labels and a one-row legend. Unlike
 * MPAndroidChart it has no zoom or pan matrix: values map linearly onto the content area, and
 * every y value is placed against the left axis.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting:MPAndroidChart, not served here): a
 * chart on an x axis and two y axes. It fits the axes to the data, lays out the content area (fixed viewport offsets,
 * or room for the axis labels) and draws the grid background, the grid lines, the axis lines and the labels; the
 * subclass draws the data sets in between.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground = false;
    protected boolean mAutoScaleMinMaxEnabled = false;
    protected boolean mScaleEnabled = true;
    protected boolean mCustomViewPortEnabled = false;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDragEnabled = true;
    protected boolean mClipValuesToContent = true;
    protected boolean mClipDataToContent = true;
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;

    protected final Paint mGridBackgroundPaint = new Paint();
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    /** The y range follows the data whenever it changes. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return mAutoScaleMinMaxEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /** Dragging over the chart moves the highlight along the entries. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * Highlighting per drag follows setDragEnabled here, while MPAndroidChart has a separate
     * setHighlightPerDragEnabled switch.
     */
    @Override
    protected boolean isHighlightPerDragEnabled() {
        return mDragEnabled;
    }

    /** Values are drawn only inside the content area. */
    public void setClipValuesToContent(boolean enabled) {
        // The flag is only stored, and drawContent reads mClipDataToContent alone, so value labels
        // are clipped whenever the data is, where MPAndroidChart switches the two separately.
        mClipValuesToContent = enabled;
    }

    /** Data is drawn only inside the content area. */
    public void setClipDataToContent(boolean enabled) {
        mClipDataToContent = enabled;
    }

    /** Fixed offsets of the content area from the view's edges, in pixels, instead of room for the labels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
        invalidate();
    }

    public void resetViewPortOffsets() {
        mCustomViewPortEnabled = false;
        invalidate();
    }

    /** How far the data reaches past the first and last x value (half a bar in a bar chart). */
    protected float getXRangeSpace() {
        return 0f;
    }

    @Override
    protected void calcMinMax() {
        if (mData == null) {
            return;
        }
        float space = getXRangeSpace();
        mXAxis.calculate(mData.getXMin() - space, mData.getXMax() + space);
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        // Both y axes take the range of all data sets, whatever their axis dependency, whereas
        // MPAndroidChart fits each axis to the sets that depend on it.
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                yMin = Math.min(yMin, set.getYMin());
                yMax = Math.max(yMax, set.getYMax());
            }
        }
        if (yMin > yMax) {
            yMin = 0f;
            yMax = 0f;
        }
        // The y axes start at zero, or below it for negative values.
        mAxisLeft.calculate(Math.min(0f, yMin), yMax);
        mAxisRight.calculate(Math.min(0f, yMin), yMax);
    }

    @Override
    protected void calculateOffsets() {
        float left, top, right, bottom;
        if (mCustomViewPortEnabled) {
            left = mOffsetLeft;
            top = mOffsetTop;
            right = mOffsetRight;
            bottom = mOffsetBottom;
        } else {
            // The room for labels is a fixed three text sizes, not the measured width of the
            // widest label as in MPAndroidChart.
            float labelRoom = mLabelPaint.getTextSize() * 3f;
            float textHeight = mLabelPaint.getTextSize() * 1.5f;
            left = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? labelRoom : 0f;
            right = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? labelRoom : 0f;
            boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
            boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
            boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
            top = xLabels && xTop ? textHeight : 0f;
            bottom = xLabels && xBottom ? textHeight : 0f;
            float minOffset = 15f * mDensity;
            left += minOffset;
            top += minOffset;
            right += minOffset;
            bottom += minOffset;
            left += mExtraLeftOffset;
            top += mExtraTopOffset;
            right += mExtraRightOffset;
            bottom += mExtraBottomOffset;
        }
        mContentRect.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    protected YAxis primaryYAxis() {
        return mAxisLeft;
    }

    @Override
    protected float xToPixel(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        if (range == 0f) {
            return mContentRect.centerX();
        }
        return mContentRect.left + (x - mXAxis.mAxisMinimum) / range * mContentRect.width();
    }

    @Override
    protected float pixelToX(float px) {
        if (mContentRect.width() == 0f) {
            return mXAxis.mAxisMinimum;
        }
        return mXAxis.mAxisMinimum + (px - mContentRect.left) / mContentRect.width() * (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
    }

    @Override
    protected float yToPixel(float y) {
        YAxis axis = primaryYAxis();
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        if (range == 0f) {
            return mContentRect.centerY();
        }
        return mContentRect.bottom - (y - axis.mAxisMinimum) / range * mContentRect.height();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (mAutoScaleMinMaxEnabled) {
            calcMinMax();
        }
        if (mDrawGridBackground) {
            canvas.drawRect(mContentRect, mGridBackgroundPaint);
        }
        drawGridLines(canvas);
        int save = canvas.save();
        if (mClipDataToContent) {
            canvas.clipRect(mContentRect);
        }
        drawDataSets(canvas);
        drawHighlight(canvas);
        canvas.restoreToCount(save);
        drawAxisLines(canvas);
        drawLabels(canvas);
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    /** Draws every visible data set inside mContentRect. */
    protected abstract void drawDataSets(Canvas canvas);

    /** Draws the highlight of the selected entry. */
    protected void drawHighlight(Canvas canvas) {
    }

    /** The values of the labels of an axis between its minimum and maximum. */
    private float[] labelValues(AxisBase axis) {
        int count = axis.getLabelCount();
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        float step = range / (count - 1);
        float granularity = axis.getGranularity();
        if (!axis.isForceLabelsEnabled() && granularity > 0f && step > 0f) {
            // Steps of whole granules, from the first multiple at or above the minimum.
            step = (float) Math.ceil(step / granularity) * granularity;
            float first = (float) Math.ceil(axis.mAxisMinimum / step) * step;
            count = (int) Math.floor((axis.mAxisMaximum - first) / step) + 1;
            float[] values = new float[Math.max(count, 0)];
            for (int i = 0; i < values.length; i++) {
                values[i] = first + step * i;
            }
            return values;
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = axis.mAxisMinimum + step * i;
        }
        return values;
    }

    private void drawGridLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mAxisPaint.setStrokeWidth(mXAxis.getGridLineWidth() * mDensity);
            mAxisPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            mAxisPaint.setColor(mXAxis.getGridColor());
            for (float value : labelValues(mXAxis)) {
                float x = xToPixel(value);
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mAxisPaint);
            }
        }
        YAxis yAxis = primaryYAxis();
        if (yAxis.isEnabled() && yAxis.isDrawGridLinesEnabled()) {
            mAxisPaint.setStrokeWidth(yAxis.getGridLineWidth() * mDensity);
            mAxisPaint.setPathEffect(yAxis.getGridDashPathEffect());
            mAxisPaint.setColor(yAxis.getGridColor());
            for (float value : labelValues(yAxis)) {
                float y = yToPixel(value);
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mAxisPaint);
            }
        }
        mAxisPaint.setPathEffect(null);
        mAxisPaint.setStrokeWidth(1f * mDensity);
        if (yAxis.isEnabled() && yAxis.isDrawZeroLineEnabled()) {
            mAxisPaint.setColor(yAxis.getAxisLineColor());
            float y = yToPixel(0f);
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mAxisPaint);
        }
    }

    private void drawAxisLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            // BOTH_SIDED draws only the bottom line here, while MPAndroidChart draws both.
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE
                    ? mContentRect.top : mContentRect.bottom;
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mAxisPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.left, mContentRect.bottom, mAxisPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mContentRect.right, mContentRect.top, mContentRect.right, mContentRect.bottom, mAxisPaint);
        }
    }

    private void drawLabels(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setColor(mXAxis.getTextColor());
            mLabelPaint.setTextSize(mXAxis.getTextSize() * mDensity);
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            // TOP_INSIDE, BOTTOM_INSIDE and BOTH_SIDED all get a single row of labels below the
            // content here, unlike MPAndroidChart, which draws the inside positions within the
            // content and BOTH_SIDED on both sides.
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float y = top ? mContentRect.top - mXAxis.getYOffset() * mDensity
                    : mContentRect.bottom + mLabelPaint.getTextSize() + mXAxis.getYOffset() * mDensity;
            for (float value : labelValues(mXAxis)) {
                canvas.drawText(mXAxis.getFormattedLabel(value), xToPixel(value), y, mLabelPaint);
            }
        }
        drawYLabels(canvas, mAxisLeft, Paint.Align.RIGHT, mContentRect.left - mAxisLeft.getXOffset() * mDensity);
        drawYLabels(canvas, mAxisRight, Paint.Align.LEFT, mContentRect.right + mAxisRight.getXOffset() * mDensity);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Paint.Align align, float x) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextSize(axis.getTextSize() * mDensity);
        mLabelPaint.setTextAlign(align);
        for (float value : labelValues(axis)) {
            canvas.drawText(axis.getFormattedLabel(value), x, yToPixel(value) + mLabelPaint.getTextSize() / 3f, mLabelPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        mLabelPaint.setTextSize(mLegend.getTextSize() * mDensity);
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        float x = mContentRect.left;
        float y = getHeight() - mLegend.getYOffset() * mDensity;
        float box = mLabelPaint.getTextSize();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor());
            canvas.drawRect(x, y - box, x + box, y, mRenderPaint);
            x += box * 1.5f;
            mLabelPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y, mLabelPaint);
            x += mLabelPaint.measureText(label) + box;
        }
    }

    /** The text of an entry's value in that data set. */
    protected String formatValue(IDataSet<? extends Entry> set, Entry entry) {
        // This asks getPointLabel, while MPAndroidChart's bar renderer asks getBarLabel, so a
        // formatter that overrides only getBarLabel goes unused here.
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getPointLabel(entry);
        }
        float value = entry.getY();
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
