/*
 * Report block view that inflates a chart layout and lets callers fill it with a title from XML, a
 * value, a percentage, date labels and a chart drawn by ChartRenderer. Visitor, product view and
 * placed order reports draw into the layout's own chart. Revenue instead replaces the contents of
 * the chart container with a newly built LineChart. Loading state switches the texts and chart
 * between progress and shown, and attaches a report timer to the loading dots text. Availability
 * hides or shows the whole block.
 */
package com.ecwid.android.reports.view.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ecwid.android.common.view.ViewUtils
import com.ecwid.android.stats.state.LoadingState
import com.ecwid.android.stats.model.StatisticsAvailability
import com.ecwid.android.stats.model.StatsResponse
import com.ecwid.android.reporting.ChartRenderer
import com.ecwid.android.reporting.R
import com.ecwid.android.reporting.timer.ReportTimer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.IDataSet

class ChartBlockView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ChartType {
        VISITORS,
        PRODUCT_VIEWS,
        PLACED_ORDERS,
        REVENUE
    }


    private val chartTitle: TextView by lazy { findViewById<TextView>(R.id.chart_title) }
    private val chartValue: TextView by lazy { findViewById<TextView>(R.id.chart_value) }
    private val chartPercents: TextView by lazy { findViewById<TextView>(R.id.chart_percents) }

    private val chartLoadMarker: TextView by lazy { findViewById<TextView>(R.id.chart_load_marker) }
    private val chartLoadMarkerDots: TextView by lazy { findViewById<TextView>(R.id.chart_load_marker_dots) }

    private val chartBlock: FrameLayout by lazy { findViewById<FrameLayout>(R.id.chart_block) }
    /**
     * The layout's chart is typed loosely here. renderChart casts it to BarChart for the three bar
     * reports, so a different chart type in the layout would throw there.
     */
    private val chart: Chart<ChartData<IDataSet<Entry>>> by lazy { findViewById<Chart<ChartData<IDataSet<Entry>>>>(R.id.chart) }

    private val chartDates: LinearLayout by lazy { findViewById<LinearLayout>(R.id.chart_date) }
    private val chartDateBlock: FrameLayout by lazy { findViewById<FrameLayout>(R.id.chart_date_block) }


    /**
     * Inflation must come before initDefaults, because the lazy view lookups below resolve on
     * first use and need the inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_chart_block, this)

        initDefaults()
    }

    private fun attachReportTimer(reportTimer: ReportTimer) {
        reportTimer.attach(chartLoadMarkerDots)
    }

    private fun initDefaults() {

        if (null != attrs) {
            // Passes 0 as the default style, so the constructor's defStyleAttr has no effect on
            // the title. A missing title becomes empty text.
            context.obtainStyledAttributes(attrs, R.styleable.ChartBlockView, 0, 0).also {
                val chartTitle = it.getString(R.styleable.ChartBlockView_chartTitle) ?: ""
                this.chartTitle.text = chartTitle
                it.recycle()
            }
        }

        // Empty texts keep the chart and percentage blank until data arrives.
        chart.setNoDataText("")
        chartPercents.text = ""
    }


    /**
     * Clears the layout's chart and also whatever chart is first in the container, which after a
     * revenue render is the LineChart.
     */
    fun clearHighlight() {
        chart.highlightValue(null)
        (chartBlock.getChildAt(0) as? Chart<*>)?.highlightValue(null)
    }

    fun renderChart(statsList: List<StatsResponse>, mainReport: StatsResponse, chartType: ChartType) {

        when (chartType) {
            ChartType.VISITORS -> ChartRenderer.renderVisitors(chart as BarChart, statsList, mainReport)
            ChartType.PRODUCT_VIEWS -> ChartRenderer.renderProductViews(chart as BarChart, statsList, mainReport)
            ChartType.PLACED_ORDERS -> ChartRenderer.renderPlacedOrders(chart as BarChart, statsList, mainReport)
            ChartType.REVENUE -> {
                // Clearing first means repeated revenue renders leave only one LineChart in the
                // container.
                chartBlock.removeAllViews()

                val lineChart = LineChart(context).apply {

                    val chartHeight = context.resources.getDimensionPixelSize(R.dimen.detail_chart_height)
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, chartHeight).apply {

                        // The chart gets full width, a fixed height from resources, and a medium
                        // top margin.
                        val defMargin = context.resources.getDimensionPixelSize(R.dimen.medium_space)

                        setMargins(0, defMargin, 0, 0)
                    }

                    // Keeps the chart out of nested scrolling with its parents.
                    isNestedScrollingEnabled = false
                }

                // Data is drawn before the chart is attached, and the layout is requested after
                // adding it.
                ChartRenderer.renderRevenue(lineChart, statsList, mainReport)

                chartBlock.addView(lineChart)
                chartBlock.requestLayout()
            }
        }

    }

    /**
     * The chart container and the date row are always shown or hidden together.
     */
    fun setBlocksVisible(isNeeded: Boolean) {
        if (isNeeded) {
            ViewUtils.show(chartBlock)
            ViewUtils.show(chartDateBlock)
        } else {
            ViewUtils.hide(chartBlock)
            ViewUtils.hide(chartDateBlock)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the chart's space in the layout.
     */
    fun setChartVisible(isEnabled: Boolean) {
        chart.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
    }

    fun setDates(datesTitles: List<String>) {
        ChartRenderer.renderDates(chartDates, datesTitles)
    }

    fun updateLoadingState(loadingState: LoadingState, reportTimer: ReportTimer) {

        // Each LOADING update re-attaches the given timer to the dots text. Any other state counts
        // as loaded and clears the loading marker.
        if (loadingState == LoadingState.LOADING) {
            chartValue.text = ""
            chartLoadMarker.text = context.getText(R.string.reports_loading)

            attachReportTimer(reportTimer)

            ViewUtils.showProgress(chartValue)
            ViewUtils.showProgress(chartPercents)
            ViewUtils.showProgress(chart)
        } else {
            chartLoadMarker.text = ""
            ViewUtils.show(chartValue)
            ViewUtils.show(chartPercents)
            ViewUtils.show(chart)
        }
    }

    fun setPercents(percents: String) {
        chartPercents.text = percents
    }

    fun setValue(value: String) {
        chartValue.text = value
    }

    fun updateAvailability(statisticsAvailability: StatisticsAvailability) {
        // Only NOT_AVAILABLE hides the block; every other availability value shows it.
        if (statisticsAvailability == StatisticsAvailability.NOT_AVAILABLE) {
            ViewUtils.hide(this)
        } else {
            ViewUtils.show(this)
        }
    }

}
