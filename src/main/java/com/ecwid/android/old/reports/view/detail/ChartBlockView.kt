/*
 * Custom FrameLayout that shows one report metric as a title, a value, a percent change, a row of
 * date labels and a chart. The constructor inflates the block's layout and reads the title
 * attribute, and the child views are then looked up lazily. Callers fill the text through the
 * setters and switch the block between loading and loaded with updateLoadState. setChartData draws
 * the data: for three metrics it fills the layout's bar chart, and for revenue it builds a fresh
 * LineChart and places it in the chart block. clearHighlight clears the selection on both kinds of
 * chart.
 */
package com.ecwid.android.old.reports.view.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import compat.ColorCompat
import app.core.result.LoadState
import app.reports.chart.OrdersValueGetter
import app.reports.chart.ProductViewsValueGetter
import app.reports.view.ReportsChartHelper
import app.reports.chart.VisitorsValueGetter
import app.charts.ChartRange
import app.reports.marker.ReportChartMarker
import app.reports.range.DotsAnimationTimer
import app.reports.res.DimenRes
import app.reports.res.IdRes
import app.reports.res.LayoutRes
import app.reports.res.StyleableRes
import app.resources.ColorResources
import app.resources.DimenResources
import app.strings.StringResources
import com.github.mikephil.charting.data.BarEntry
import app.views.ViewUtils
import com.ecwid.android.old.reports.view.chart.ReportEntry
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.google.android.gms.internal.measurement.y6_2
import kotlin.jvm.JvmOverloads

class ChartBlockView @JvmOverloads constructor(
    context: Context
    , val attrs: AttributeSet?
    , defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Chooses which value getter, which color and which chart type setChartData uses.
     */
    enum class ChartMetric {
        VISITORS, PRODUCT_VIEWS, PLACED_ORDERS, REVENUE
    }

    /**
     * Each lookup runs on first access, which must come after init inflates the layout, or
     * findViewById finds nothing.
     */
    private val chartTitle by lazy { findViewById<TextView>(IdRes.chart_title) }
    private val chartValue by lazy { findViewById<TextView>(IdRes.chart_value) }
    private val chartPercents by lazy { findViewById<TextView>(IdRes.chart_percents) }
    private val chartLoadMarker by lazy { findViewById<TextView>(IdRes.chart_load_marker) }
    private val chartLoadMarkerDots by lazy { findViewById<TextView>(IdRes.chart_load_marker_dots) }
    private val chartBlock by lazy { findViewById<FrameLayout>(IdRes.chart_block) }
    /**
     * Typed as the generic Chart so that setChartData can cast it to BarChart, while
     * clearHighlight can use it whatever its kind.
     */
    private val chart by lazy { findViewById<Chart<ChartData<IDataSet<Entry>>>>(IdRes.chart) }
    private val chartDates by lazy { findViewById<LinearLayout>(IdRes.chart_date) }
    private val chartDateBlock by lazy { findViewById<FrameLayout>(IdRes.chart_date_block) }

    /**
     * Inflation must come first because the lazy fields read from the inflated hierarchy; the
     * styled attributes are recycled once the title is read, and a missing title becomes empty
     * text.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutRes.view_chart_block, this)
        val a = getContext().obtainStyledAttributes(attrs, StyleableRes.ChartBlockView, 0, 0)
        chartTitle.text = a.getString(StyleableRes.ChartBlockView_chartTitle) ?: ""
        a.recycle()
        // An empty no-data text keeps the chart blank, instead of showing a message, until
        // setChartData supplies entries.
        chart.setNoDataText("")
        chartPercents.text = ""
    }

    fun setPercents(percentsText: String) {
        this.chartPercents.text = percentsText
    }

    /**
     * Sets only the accessibility description of the percents view; the visible text comes from
     * setPercents.
     */
    fun setPercentsText(percentsText: CharSequence) {
        this.chartPercents.contentDescription = percentsText
    }

    fun setValue(valueText: String) {
        this.chartValue.text = valueText
    }

    fun setChartVisible(visible: Boolean) {
        // INVISIBLE rather than GONE, so the chart keeps its space and the surrounding layout does
        // not shift.
        this.chart.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setBlocksVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.setVisibility(VISIBLE, chartBlock)
            ViewUtils.setVisibility(VISIBLE, chartDateBlock)
        } else {
            ViewUtils.hide(chartBlock)
            ViewUtils.hide(chartDateBlock)
        }
    }

    /**
     * Rebuilds the date row from scratch: old labels are removed, then one item_report_value view
     * per string is added in list order, so an empty list leaves the row empty.
     */
    fun setDates(dates: List<String>) {
        chartDates.removeAllViews()
        dates.forEachIndexed { index, value ->
            val dateView = LayoutInflater.from(chartDates.context).inflate(LayoutRes.item_report_value, chartDates, false)
            dateView.findViewById<TextView>(IdRes.reportValueField).text = value
            chartDates.addView(dateView, index)
        }
    }

    /**
     * Every period in allChartData becomes one point at its index. Bar metrics reuse the inflated
     * chart, which must be a BarChart or the cast throws, and they pass timeRange on to
     * buildBarEntries. REVENUE zeroes out-of-range periods itself and replaces the contents of
     * chartBlock with a newly built LineChart on each call.
     */
    fun setChartData(allChartData: List<ChartRange>, timeRange: ChartRange, chartMetric: ChartMetric) {
        when (chartMetric) {
            ChartMetric.VISITORS -> {
                val barChart = this.chart as BarChart
                // Period labels fall back to empty strings, so here a null formattedPeriod is
                // tolerated, unlike in the REVENUE branch.
                ReportsChartHelper.populateBarChart(
                    barChart,
                    allChartData.map { it.formattedPeriod.orEmpty() },
                    ReportsChartHelper.buildBarEntries(allChartData, timeRange, VisitorsValueGetter) as ArrayList<BarEntry>,
                    ColorResources.u2_green
                )
                // Zero left, top and right offsets with a negative bottom offset make the plotting
                // area reach the view's sides and top and run past its bottom edge.
                barChart.setViewPortOffsets(0f, 0f, 0f, -27f);
            }
            ChartMetric.PRODUCT_VIEWS -> {
                val barChart = this.chart as BarChart
                ReportsChartHelper.populateBarChart(barChart,
                    allChartData.map { it.formattedPeriod.orEmpty() },
                    ReportsChartHelper.buildBarEntries(allChartData, timeRange, ProductViewsValueGetter) as ArrayList<BarEntry>,
                    ColorResources.u2_green
                )
                barChart.setViewPortOffsets(0f, 0f, 0f, -27f);
            }
            // Same bar setup in purple, but the viewport offsets are left as they were.
            ChartMetric.PLACED_ORDERS -> {
                val barChart = this.chart as BarChart
                ReportsChartHelper.populateBarChart(barChart,
                    allChartData.map { it.formattedPeriod.orEmpty() },
                    ReportsChartHelper.buildBarEntries(allChartData, timeRange, OrdersValueGetter) as ArrayList<BarEntry>,
                    ColorResources.u2_purple
                )
            }
            ChartMetric.REVENUE -> {
                // Clearing first keeps the block to a single child, so the LineChart added at the
                // end is child 0, which clearHighlight relies on.
                chartBlock.removeAllViews()

                // Shadows the chart property: everything below configures this new LineChart, not
                // the inflated view.
                val chart = LineChart(context)
                val height = chart.context.resources.getDimensionPixelSize(DimenRes.detail_chart_height)
                // Full width and a fixed height from detail_chart_height, pushed down by a
                // medium_space top margin.
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                val extraMargin = chart.context.resources.getDimensionPixelSize(DimenResources.medium_space)
                layoutParams.setMargins(0, extraMargin, 0, 0)
                chart.layoutParams = layoutParams
                chart.isNestedScrollingEnabled = false

                // One entry per period at x = index. Example: with three periods where the middle
                // one is outside timeRange, the points are (0, r0), (1, 0) and (2, r2). The !!
                // means every period must have both formatted strings, or this branch throws.
                val entries = ArrayList<Entry>(allChartData.size)
                allChartData.forEachIndexed { index, data ->
                    val currentArray = if (ReportsChartHelper.isInRange(data, timeRange)) data.revenue.toFloat() else 0f
                    val entry = ReportEntry(data.formattedRevenue!!, data.formattedPeriod!!, index.toFloat(), currentArray)
                    entries.add(entry)
                }


                val colorAdditionalLines = ColorResources.u2_purple
                // Touch, and tap highlighting further down, are turned on only when y6_2.e returns
                // true for at least one period's revenue; an empty list leaves both off.
                val hasNonZeroNumbers = allChartData.any { i -> y6_2.e(i.revenue) }
                chart.setTouchEnabled(hasNonZeroNumbers)

                chart.setDrawGridBackground(false)
                // With scaling off, the whole range of periods stays in view at once.
                chart.setScaleEnabled(false)
                chart.setClipChildren(false);

                // no description text
                chart.getDescription().setEnabled(false)

                chart.getLegend().isEnabled = false

                chart.disableScroll()

                // None of the axes draws lines or labels, so the chart shows only the line itself;
                // dates are shown in the separate row that setDates fills.
                chart.getAxisLeft().isEnabled = false // remove left axis

                chart.getAxisRight().apply {
                    setDrawGridLines(false)
                    setDrawLabels(false)
                    setDrawAxisLine(false)
                }

                chart.xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    setDrawGridLines(false)
                    setDrawLabels(false)
                    setDrawAxisLine(false)
                }

                chart.setExtraBottomOffset(0f)

                // A plain purple line, 2 wide, with no circles drawn at the points.
                val lineDataSet = LineDataSet(entries, "").apply {
                    color = ColorCompat.Impl.getColor(chart.context, colorAdditionalLines)
                    setDrawCircles(false)
                    lineWidth = 2f
                }
                val reportsFormattedValues: MutableMap<Float, String> = HashMap()
                allChartData.forEach { i ->
                    val key = i.revenue.toFloat()
                    val value: String = i.formattedRevenue!!
                    reportsFormattedValues[key] = value
                }

                // Point values are not drawn; a selected point shows only a vertical highlight
                // line, 2 wide, in the tertiary label color.
                with(lineDataSet) {
                    setDrawValues(false)
                    valueTextSize = 10f
                    setDrawHorizontalHighlightIndicator(false)
                    setHighlightLineWidth(2f)
                    setHighLightColor(ColorCompat.Impl.getColor(chart.context, ColorResources.u2_label_tertiary))
                }

                // create a data object with the data sets
                val data = LineData(lineDataSet)
                chart.data = data

                // ReportChartMarker is attached as this chart's marker, and it is built with both
                // the context and the chart.
                chart.marker = ReportChartMarker(chart.context, chart)


                // redraw
                chart.isHighlightPerTapEnabled = hasNonZeroNumbers
                // notifyDataSetChanged recomputes the chart from the new data before invalidate
                // schedules the redraw.
                chart.notifyDataSetChanged()
                chart.invalidate()

                // The chart joins the view tree only once it is fully configured, and
                // requestLayout makes the block measure it.
                chartBlock.addView(chart)
                chartBlock.requestLayout()
            }
        }
    }

    /**
     * Clears the selection on the inflated chart and also on the block's first child if that child
     * is a Chart, which covers both the bar setup and a REVENUE LineChart.
     */
    fun clearHighlight() {
        this.chart.highlightValue(null)
        (chartBlock.getChildAt(0) as? Chart<*>)?.highlightValue(null)
    }

    /**
     * LOADING blanks the value, shows the loading text, adds the dots view to the timer's
     * dotViews, and hides the value, the percents and the inflated chart. Any other state clears
     * the loading text and shows those three views again.
     */
    fun updateLoadState(state: LoadState, dotsAnimationTimer: DotsAnimationTimer) {
        if (state == LoadState.LOADING) {
            chartValue.text = ""
            chartLoadMarker.text = context.getText(StringResources.reports_loading)
            dotsAnimationTimer.dotViews.add(chartLoadMarkerDots)
            ViewUtils.setVisibility(INVISIBLE, chartValue)
            ViewUtils.setVisibility(INVISIBLE, chartPercents)
            ViewUtils.setVisibility(INVISIBLE, chart)
        } else {
            chartLoadMarker.text = ""
            ViewUtils.setVisibility(VISIBLE, chartValue)
            ViewUtils.setVisibility(VISIBLE, chartPercents)
            ViewUtils.setVisibility(VISIBLE, chart)
        }
    }
}
