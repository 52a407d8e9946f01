/*
 * Draws chart data through its subclasses, keeps at most one highlight, finds it by a simple
 * lookup in the first usable data set, and handles touches itself with no drag, zoom or fling.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting:MPAndroidChart, not served here): a view that draws
 * its ChartData on a Canvas, with the description, the no-data text, the highlighted entry and its marker, and reports
 * touches to its listeners. Subclasses lay out the content area and draw the data sets.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected Highlight mHighlight;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected String mNoDataText = "No chart data available.";

    /** The area that the data is drawn in, in pixels. */
    protected final RectF mContentRect = new RectF();
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;

    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.rgb(247, 189, 51));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12f * mDensity);
    }

    // Data.

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes the ranges from the data and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            calcMinMax();
        }
        invalidate();
    }

    protected abstract void calcMinMax();

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** True where there is no data or it holds no entry. */
    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    // Components.

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left * mDensity;
        mExtraTopOffset = top * mDensity;
        mExtraRightOffset = right * mDensity;
        mExtraBottomOffset = bottom * mDensity;
        invalidate();
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset * mDensity;
        invalidate();
    }

    // Touch and highlight.

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    /** Keeps the parents from taking this chart's touches (scrolling) while it is touched. */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    public Highlight[] getHighlighted() {
        // Returns at most one highlight, unlike the library, where a chart can hold several
        // highlighted values at once.
        return mHighlight == null ? null : new Highlight[]{mHighlight};
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /** Highlights that entry, or nothing for null; callListener tells the selection listener. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = null;
        if (highlight != null && mData != null) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            entry = set == null ? null : set.getEntryForXValue(highlight.getX());
        }
        mHighlight = entry == null ? null : highlight;
        if (mHighlight != null) {
            mHighlight.setDraw(xToPixel(entry.getX()), yToPixel(entry.getY()));
        }
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, mHighlight);
            }
        }
        invalidate();
    }

    /** The highlight of the entry nearest to that touch point, in the first data set that has entries. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // Looks only in the first visible data set that has entries, with no distance limit,
        // unlike the library's highlighter, which picks the closest value across all data sets.
        if (isEmpty()) {
            return null;
        }
        float xValue = pixelToX(x);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (set == null || !set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            Entry entry = set.getEntryForXValue(xValue);
            return new Highlight(entry.getX(), entry.getY(), xToPixel(entry.getX()), yToPixel(entry.getY()), i);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Handles only taps and finger moves, with no drag, pinch zoom, fling or double-tap zoom
        // as in the library; onChartSingleTapped fires on every lift, even after a move, and the
        // gesture end always reports DRAG.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                disableScroll();
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                highlightTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isHighlightPerDragEnabled()) {
                    highlightTouch(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                enableScroll();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(event);
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.DRAG);
                }
                return true;
            default:
                return true;
        }
    }

    /** Whether moving a finger over the chart moves the highlight. */
    protected boolean isHighlightPerDragEnabled() {
        return true;
    }

    private void highlightTouch(MotionEvent event) {
        if (!mHighlightPerTapEnabled) {
            return;
        }
        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
        // Tapping the entry that is already highlighted leaves it highlighted, unlike the library,
        // where tapping the same value again clears the highlight.
        if (h == null || mHighlight == null || h.getX() != mHighlight.getX() || h.getDataSetIndex() != mHighlight.getDataSetIndex()) {
            highlightValue(h, true);
        }
    }

    // Value to pixel mapping, set up by the subclass.

    protected abstract float xToPixel(float x);

    protected abstract float yToPixel(float y);

    protected abstract float pixelToX(float px);

    // Layout and drawing.

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (50f * mDensity);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    /** Sets mContentRect for the current size. */
    protected abstract void calculateOffsets();

    protected abstract void drawContent(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        // Shows the no-data text also for data that has no entries, whereas the library shows it
        // only when no data is set.
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        calculateOffsets();
        drawContent(canvas);
        if (mHighlight != null && mMarker != null) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            Entry entry = set == null ? null : set.getEntryForXValue(mHighlight.getX());
            if (entry != null) {
                float x = xToPixel(entry.getX());
                float y = yToPixel(entry.getY());
                mHighlight.setDraw(x, y);
                mMarker.refreshContent(entry, mHighlight);
                mMarker.draw(canvas, x, y);
            }
        }
        drawDescription(canvas);
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mDescription.getTextColor());
        paint.setTextSize(mDescription.getTextSize() * mDensity);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Places the text from the view's own corner rather than from the content area's right and
        // bottom offsets as the library does, and scales the offsets and size by density here
        // instead of when they are set.
        canvas.drawText(mDescription.getText(),
                getWidth() - mDescription.getXOffset() * mDensity,
                getHeight() - mDescription.getYOffset() * mDensity, paint);
    }
}
