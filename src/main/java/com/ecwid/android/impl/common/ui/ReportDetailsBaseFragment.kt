/*
 * Abstract base for report detail screens that renders a ReportDetailsState into a line chart,
 * legends, an aggregated-data view, period tabs and a comparison dropdown, and turns user input
 * back into view model calls. setupContent builds the toolbar menu, tabs, title and chart styling
 * once. onStateRestored then attaches the click, tab, refresh and chart listeners and starts
 * collecting custom periods from an activity-scoped view model. Each state goes through render,
 * which shows loading indicators or hands off to bindContent, while one-off commands arrive in
 * handleCommand. Subclasses supply viewModel2, loadingStates and metricType, and must assign every
 * lateinit view before setupContent runs, since it and all later callbacks use them directly.
 */
package com.ecwid.android.impl.common.ui

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.transition2.ResourceResolver
import androidx.viewbinding.ViewBinding as LayoutBinding
import androidx.core.graphics.ColorUtils as ColorHelper
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.ScrollViewWithFadingViews
import com.ecwid.android.impl.common.ui.charts.ReportsLineChart
import com.ecwid.android.impl.common.ui.comparison.ReportDetailsCompareDropdownWidget
import com.ecwid.android.impl.common.ui.views.ReportsAggregatedDataView
import com.ecwid.android.impl.common.ui.views.ReportsLineChartLegendView
import com.ecwid.android.impl.common.ui.views.ReportsLineChartValuesView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import app.customperiod.listeners.ReportsCustomPeriodViewModelProvider
import kotlinx.coroutines.launch
import app.auth3.ActivityLauncher
import navigation.Router
import org.koin.android.ext.android.inject
import app.reports.dates.AbsoluteAxisFormatter
import app.reports.dates.TimeAxisFormatter
import reports2.LoadingMode
import reports2.ReportsConfig
import app.reports2.CurrentPeriodClickListener
import app.reports2.ComparisonPeriodChangeCoroutine
import app.reports2.CustomPeriodReducer
import app.reports2.SelectedValuesCoroutine
import app.reports2.InitComparisonPeriodView
import app.reports2.InitPeriodTabViewState
import app.reports2.OpenLearnMoreLink
import app.reports2.PeriodNavigationClickListener
import app.reports2.PreviousPeriodClickListener
import app.reports2.ReportChartStyler
import app.reports2.AppStyles as ReportDetailsCommand
import app.reports2.ReportDetailsState
import app.reports2.ReportRefreshListener
import app.reports2.ReportSelectionListener
import app.reports2.ReportsViewModel
import app.reports2.ShowSelectedValues
import app.reports3.ComparePeriod
import app.reports3.GrowthSign
import app.reports3.PeriodOffset
import app.reports3.ReportsMetric
import app.reports3.ReportsPeriod
import app.di10.CustomPeriodScreen
import viewutils.applyVisibility
import viewutils.hide
import viewutils.setVisible
import views.setVisibleOrInvisible
import java.time.LocalDate
import java.util.Date
import reportsui.R as ReportsUiR
import reportstrings.R as StringsR
import uicolors.R as ColorsR

/**
 * PeriodData fixes what state.data holds, and the view model must be a ReportsViewModel over the
 * same PeriodData so the state it emits is the one render and bindContent receive.
 */
abstract class ReportDetailsBaseFragment<PeriodData : ReportsConfig, ViewModel : ReportsViewModel<PeriodData>, Binding : LayoutBinding> :
    BaseMvvmFragment<ReportDetailsState<PeriodData>, ReportDetailsCommand, ViewModel, Binding>() {

    abstract val viewModel2: ViewModel
    /**
     * The base MVVM class gets the same instance the subclass supplies through viewModel2.
     */
    override val viewModel: ViewModel get() = viewModel2
    val resourceProvider: ResourceResolver by inject()
    /**
     * Built on first use; it creates the line data sets and provides the context used to resolve
     * chart colors.
     */
    private val chartStyle by lazy { ReportChartStyler(resourceProvider) }
    /**
     * Listeners are created once, so the same instances can be attached in setupContent and
     * onStateRestored, and tabListener can be removed and re-added around programmatic tab
     * changes.
     */
    private val gestureListener = ChartGestureListener()
    private val valueListener = ChartValueListener()
    private val axisFormatter = AbsoluteAxisFormatter()
    private val tabListener = PeriodTabListener()
    /**
     * Lazy because requireActivity throws until the fragment is attached. The view model is
     * activity-scoped, so it outlives this fragment's view and is shared by any fragment of the
     * same activity that requests it.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity())[ReportsCustomPeriodViewModelProvider::class.java]
    }
    /**
     * Opens OpenLearnMoreLink URLs from handleCommand.
     */
    private val urlOpener: ActivityLauncher by inject()

    /**
     * These views have no binding code here, so the subclass must assign all of them from its
     * binding before setupContent. Reading one that is unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var changeText: TextView
    lateinit var emptyStateText: TextView
    lateinit var lineChart: ReportsLineChart
    lateinit var chartValuesView: ReportsLineChartValuesView
    lateinit var primaryLegendView: ReportsLineChartLegendView
    lateinit var secondaryLegendView: ReportsLineChartLegendView
    lateinit var compareDropdown: ReportDetailsCompareDropdownWidget
    lateinit var toolbar: CardWidget
    lateinit var periodTabs: TabLayout
    lateinit var actionButton: MaterialButton
    lateinit var aggregatedDataView: ReportsAggregatedDataView
    lateinit var progressIndicator: CircularProgressIndicator
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var compareLabel: TextView
    lateinit var scrollView: ScrollViewWithFadingViews
    lateinit var rootLayout: ConstraintLayout
    lateinit var infoButton: ImageView
    lateinit var exportButton: ImageView

    /**
     * Passed to aggregatedDataView.setLoadingState while a load is in progress.
     */
    abstract val loadingStates: List<Int>

    /**
     * Selects the screen title in setupContent. The when there is exhaustive over ReportsMetric,
     * so a new metric needs a title string added.
     */
    abstract val metricType: ReportsMetric

    /**
     * Fills every view from a loaded state; render calls it only when state.isLoading is false.
     * Chart data is rebuilt only when state.data.filter is non-null. A null filter leaves the
     * previous chart in place, while the labels, buttons and legends below are still updated.
     */
    open fun bindContent(state: ReportDetailsState<PeriodData>) {
        val content = state.data
        val period = content.period
        val chartData = content.filter

        if (chartData != null) {
            // clear drops the old data sets before the new ones are built.
            if (!lineChart.isEmpty) lineChart.clear()

            val actualDataSet = chartData.actualPeriodDataSet
            // The time formatter maps x indices to labels from the actual period's timestamps;
            // with no actual data set it gets an empty list.
            lineChart.xAxis.valueFormatter = TimeAxisFormatter(period, actualDataSet?.timestamps ?: emptyList())

            // Any highlight and the selected-values popup belong to the old data, so both are
            // cleared before the new data is set.
            lineChart.highlightValue(null)
            // maximumY fixes the top of the left axis; the bottom stays at the -0.05 set in
            // setupContent.
            lineChart.axisLeft.axisMaximum = chartData.maximumY.toFloat()
            setVisible(chartValuesView, false)

            // The actual-period line is drawn in the accent color; without actual data an empty
            // LineDataSet is used so LineData can still be built.
            val actualLineDataSet =
                if (actualDataSet != null) {
                    chartStyle.createLineDataSet(actualDataSet).apply {
                        color = chartStyle.context.getColor(ColorsR.color.u2_accent_label)
                    }
                } else {
                    LineDataSet(null, null)
                }
            val previousDataSet = chartData.previousPeriodDataSet
            // A comparison data set is drawn dashed (6 on, 8 off) in the contrast fill at alpha 80
            // of 255, about 31% opacity. It is listed before the actual line, so the solid line is
            // drawn over it.
            val lineData = if (previousDataSet == null) {
                LineData(actualLineDataSet)
            } else {
                val lineDataSet = chartStyle.createLineDataSet(previousDataSet)
                lineDataSet.color =
                    ColorHelper.setAlphaComponent(chartStyle.context.getColor(ColorsR.color.u2_contrast_fill), 80)
                lineDataSet.enableDashedLine(6f, 8f, 0f)
                LineData(lineDataSet, actualLineDataSet)
            }

            // The chart data and the primary legend are replaced only when the new LineData
            // differs from what the chart already holds.
            if (lineChart.data != lineData) {
                primaryLegendView.setLegendData(actualDataSet, previousDataSet)
                lineChart.data = lineData
            }
        }

        // The secondary legend and the aggregated view are updated only when aggregated UI data
        // exists. Otherwise the secondary legend is hidden and aggregatedDataView keeps its
        // previous content.
        content.filter?.aggregatedUiData?.let { aggregatedData ->
            applyVisibility(0, secondaryLegendView)
            secondaryLegendView.setLegendData(
                content.filter?.actualPeriodDataSet,
                content.filter?.previousPeriodDataSet
            )
            aggregatedDataView.setAggregatedData(aggregatedData)
        } ?: hide(secondaryLegendView)
        // For a custom period the compare label is hidden and the toolbar calendar item is shown;
        // for a fixed period it is the other way round.
        compareLabel.setVisibleOrInvisible(!state.isCustomPeriodSelected)
        toolbar.setNavigationToolbarMenuVisible(state.isCustomPeriodSelected)
        updateComparisonDropdown(state.selectedPeriod, state.selectedComparisonPeriod, state.comparisonPeriods)

        val config = state.data
        // The info and export buttons depend on an actual-period data set existing, not on
        // aggregated data.
        val isChartDataAvailable = config.filter?.actualPeriodDataSet != null
        infoButton.setVisibleOrInvisible(isChartDataAvailable)
        exportButton.setVisibleOrInvisible(isChartDataAvailable)

        subtitleText.text = config.title

        // Without actual chart data the summary text is drawn in the secondary label color. The
        // text falls back to the localized no-data string when no summary value exists.
        val color = if (isChartDataAvailable) ColorsR.color.u2_label_primary else ColorsR.color.u2_label_secondary
        emptyStateText.text = config.filter?.aggregatedUiData?.summaryValue
            ?: resourceProvider.getCharSequence(StringsR.string.Reports_Common_NoData)
        emptyStateText.setTextColor(resourceProvider.getColor(color))

        // PLUS is green, MINUS red, and any other sign uses the secondary label color. When
        // chartStyle is null the color is left over from an earlier render and the text below is
        // set to null.
        config.chartStyle?.let {
            val colorChart = when (it.sign) {
                GrowthSign.PLUS -> ColorsR.color.u2_green
                GrowthSign.MINUS -> ColorsR.color.u2_red
                else -> ColorsR.color.u2_label_secondary
            }
            changeText.setTextColor(resourceProvider.getColor(colorChart))
        }
        changeText.text = config.chartStyle?.value

        // Both the compare label and the export button follow isSharingAllowed; disabled views get
        // the tertiary tint.
        val enabledSharing = config.isSharingAllowed
        compareLabel.setEnabled(enabledSharing)
        val tintCompare = if (enabledSharing) ColorsR.color.u2_accent_label else ColorsR.color.u2_label_tertiary
        compareLabel.setTextColor(resourceProvider.getColor(tintCompare))

        val exportEnabled = config.isSharingAllowed
        val tintExport = if (exportEnabled) ColorsR.color.u2_accent_label else ColorsR.color.u2_label_tertiary
        exportButton.setEnabled(exportEnabled)
        exportButton.setColorFilter(resourceProvider.getColor(tintExport))

        // The info button follows isEnabled instead of isSharingAllowed.
        val infoEnabled = config.isEnabled
        val tintInfo = if (infoEnabled) ColorsR.color.u2_accent_label else ColorsR.color.u2_label_tertiary
        infoButton.setEnabled(infoEnabled)
        infoButton.setColorFilter(resourceProvider.getColor(tintInfo))
    }

    /**
     * Final one-time setup, which relies on the subclass's views already being assigned.
     */
    final override fun setupContent(savedInstanceState: Bundle?, binding: Binding) {
        // The calendar menu item starts hidden; bindContent shows it when a custom period is
        // selected.
        toolbar.apply {
            inflateNavigationMenu(ReportsUiR.menu.menu_report_detail, ReportsUiR.id.reportDetailCalendar)
            setNavigationToolbarMenuVisible(false)
        }

        // An empty string stops MPAndroidChart from drawing its default no-data message while no
        // data is set.
        lineChart.setNoDataText("")
        // Tab order here must match the list in InitPeriodTabViewState and the declaration order
        // of ReportsPeriod, because PeriodTabListener maps tab.position through
        // ReportsPeriod.entries. For example, position 2 is MONTH here, so entries[2] must be
        // MONTH too.
        for (period in listOf(
            ReportsPeriod.DAY,
            ReportsPeriod.WEEK,
            ReportsPeriod.MONTH,
            ReportsPeriod.YEAR,
            ReportsPeriod.CUSTOM
        )) {
            val tab = periodTabs.newTab()
            tab.setText(
                when (period) {
                    ReportsPeriod.DAY -> StringsR.string.Reports_Common_Period_Day
                    ReportsPeriod.WEEK -> StringsR.string.Reports_Common_Period_Week
                    ReportsPeriod.MONTH -> StringsR.string.Reports_Common_Period_Month
                    ReportsPeriod.YEAR -> StringsR.string.Reports_Common_Period_Year
                    ReportsPeriod.CUSTOM -> StringsR.string.Reports_Common_Period_Custom
                }
            )
            periodTabs.addTab(tab)
        }

        titleText.text = resourceProvider.getCharSequence(
            when (metricType) {
                ReportsMetric.VISITORS -> StringsR.string.Reports_Visits_Title
                ReportsMetric.CONVERSION -> StringsR.string.Reports_Conversion_Title
                ReportsMetric.ORDERS -> StringsR.string.Reports_Orders_Title
                ReportsMetric.REVENUE -> StringsR.string.reports_revenue_title
            }
        )

        // Chart appearance
        val styler = chartStyle
        // Touch and drag are on but pinch and scale are off, so gestures never zoom the chart. The
        // description, right axis and built-in legend are off, and primaryLegendView and
        // secondaryLegendView show the series instead.
        val chart = lineChart
        chart.setTouchEnabled(true)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.description.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.setDragEnabled(true)
        // Values and lines may draw outside the content rectangle, so points at the edges are not
        // cut off.
        chart.setClipValuesToContent(false)
        chart.setClipDataToContent(false)
        chart.resetViewPortOffsets()
        chart.setExtraOffsets(0f, 0f, 0f, 0f)
        val xAxis = chart.xAxis
        xAxis.textColor = styler.context.getColor(ColorsR.color.u2_label_secondary)
        xAxis.gridColor = styler.context.getColor(ColorsR.color.u2_label_quaternary)
        xAxis.gridLineWidth = 0.5f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Granularity 1 keeps x labels at whole steps, matching entries whose x is an index
        // (ChartValueListener reads it with toInt()).
        xAxis.granularity = 1f
        xAxis.enableGridDashedLine(20f, 10f, 0f)
        val axisLeft = chart.axisLeft
        axisLeft.textColor = styler.context.getColor(ColorsR.color.u2_label_secondary)
        axisLeft.gridColor = styler.context.getColor(ColorsR.color.u2_label_quaternary)
        // A minimum slightly below zero lifts zero values just above the bottom of the axis. With
        // setLabelCount(4, true), exactly four evenly spaced labels run from this minimum to the
        // maximumY set in bindContent.
        axisLeft.axisMinimum = -0.05f
        axisLeft.setLabelCount(4, true)
        axisLeft.gridLineWidth = 0.5f
        axisLeft.setDrawZeroLine(false)
        axisLeft.setDrawLimitLinesBehindData(false)
        chart.invalidate()

        // The left axis formatter set here replaces the library default for y labels.
        lineChart.setOnChartValueSelectedListener(valueListener)
        lineChart.axisLeft.valueFormatter = axisFormatter
        lineChart.onChartGestureListener = gestureListener
        scrollView.isVerticalFadingEdgeEnabled = true
    }

    /**
     * Called after setupContent; hooks every user input to the view model or to navigation.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onStateRestored(binding: Binding) {
        // Only the calendar item is handled; its id matches the menu inflated in setupContent.
        toolbar.setNavigationToolbarMenuItemClickListener { menuItem: Int ->
            if (menuItem == ReportsUiR.id.reportDetailCalendar) {
                handleNavigationItemClick()
            }
        }

        compareLabel.setOnClickListener(CurrentPeriodClickListener(this))

        actionButton.setOnClickListener(ReportSelectionListener(this))
        // Back navigation leaves the screen through setupLayout, which calls Router.exit.
        toolbar.setOnBackClickListener { setupLayout() }
        swipeRefreshLayout.setOnRefreshListener(ReportRefreshListener(this))
        infoButton.setOnClickListener(PreviousPeriodClickListener(this))
        exportButton.setOnClickListener(PeriodNavigationClickListener(this, 0))
        periodTabs.addOnTabSelectedListener(tabListener)
        // Taps only log analytics, and only when the view reports a non-null value. The event
        // carries the report type name for the current screen.
        aggregatedDataView.setOnClickListener { value: String? ->
            val viewModel = viewModel2
            if (value != null) {
                AnalyticsTracker.logEvent(
                    "reports_sheet_tapped",
                    "screen_name" to viewModel.analytics.reportTypeName(viewModel.screen),
                    "value" to value
                )
            }
        }

        // Collect custom period selections from the activity-scoped view model
        val customPeriodViewModel = activityViewModel
        val lifecycleOwner = viewLifecycleOwner
        // Collection is tied to the view lifecycle. repeatOnLifecycle cancels it when the view
        // drops below STARTED and restarts it on return, so emissions are not handled while the
        // fragment is stopped.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted custom period overwrites both stored bounds before loadReports, so
                // the load uses the new range.
                customPeriodViewModel.customPeriods.collect { customPeriod ->
                    val viewModel = viewModel2
                    viewModel.customStart = customPeriod.startTimestamp
                    viewModel.customEnd = customPeriod.endTimestamp
                    viewModel.loadReports()
                }
            }
        }
    }

    /**
     * Runs for every emitted state. While loading, only indicators change: texts and buttons are
     * hidden, the tabs and comparison dropdown are disabled so the period cannot change mid-load,
     * and the chart keeps its previous data because bindContent is skipped.
     */
    override fun render(state: ReportDetailsState<PeriodData>) {
        setVisible(changeText, !state.isLoading)
        subtitleText.setVisibleOrInvisible(!state.isLoading)
        emptyStateText.setVisibleOrInvisible(!state.isLoading)
        val loadingMode = state.loadingState
        // The loading mode picks the indicator: PROGRESS_BAR shows the circular indicator,
        // PULL_TO_REFRESH shows the swipe spinner, and any other mode shows neither.
        setVisible(progressIndicator, loadingMode == LoadingMode.PROGRESS_BAR)
        swipeRefreshLayout.setRefreshing(loadingMode == LoadingMode.PULL_TO_REFRESH)
        periodTabs.setEnabled(!state.isLoading)
        compareDropdown.setEnabled(!state.isLoading)
        if (state.isLoading) {
            aggregatedDataView.setLoadingState(loadingStates)
            hide(compareLabel)
            infoButton.setVisibleOrInvisible(false)
            exportButton.setVisibleOrInvisible(false)
        } else {
            bindContent(state)
        }
    }

    /**
     * Dispatches one-off commands; command types not listed here are ignored.
     */
    final override fun handleCommand(command: ReportDetailsCommand) {
        when (command) {
            is ShowSelectedValues -> {
                // The popup is placed horizontally by turning the touch x into a constraint bias.
                // For example, xViewPosition 300 on a 600 px wide chart gives 0.5, centring the
                // view between its constraints. The ConstraintSet copies rootLayout's constraints,
                // changes only this bias and applies them back.
                chartValuesView.setData(command.infoUiData)
                val dx = command.xViewPosition / lineChart.width
                with(ConstraintSet()) {
                    clone(rootLayout)
                    getConstraint(chartValuesView.id).layout.horizontalBias = dx
                    applyTo(rootLayout)
                }

                // invalidate and requestLayout make the new data and position appear right away.
                setVisible(chartValuesView, true)
                chartValuesView.invalidate()

                chartValuesView.requestLayout()
            }

            is InitPeriodTabViewState -> {
                // The listener is detached while the tab is selected in code, so onTabSelected
                // does not clear history, log analytics or start a load for a state the view model
                // already set. It is re-attached afterwards.
                periodTabs.removeOnTabSelectedListener(tabListener)
                // indexOf gives -1 when the period is not in the list.
                val index = listOf(
                    ReportsPeriod.DAY,
                    ReportsPeriod.WEEK,
                    ReportsPeriod.MONTH,
                    ReportsPeriod.YEAR,
                    ReportsPeriod.CUSTOM
                ).indexOf(command.reportsPeriods)

                val targetTab = periodTabs.getTabAt(index)

                periodTabs.selectTab(targetTab, true)
                periodTabs.addOnTabSelectedListener(tabListener)
            }

            is InitComparisonPeriodView -> updateComparisonDropdown(
                command.reportsPeriods,
                command.selectedComparisonPeriod,
                command.comparisonPeriods
            )

            is OpenLearnMoreLink -> {
                // Opens command.link through the injected launcher, using the current activity.
                urlOpener.openUrl(requireActivity(), command.link)
            }
        }
    }

    /**
     * Leaves the screen through the router; the toolbar back button is wired to this.
     */
    final override fun setupLayout() {
        Router.exit()
    }

    /**
     * Opens the custom period picker with the stored range, clearing history first. Non-zero
     * bounds are passed through getStartOfDayMillis, while 0 means unset and is sent as 0.
     */
    private fun handleNavigationItemClick() {
        val viewModel = viewModel2
        viewModel.clearHistory()
        val customStart = viewModel.customStart
        val converter = viewModel.timeConverter
        val start = if (customStart != 0L) converter.getStartOfDayMillis(customStart) else 0L
        val customEnd = viewModel.customEnd
        val end = if (customEnd != 0L) converter.getStartOfDayMillis(customEnd) else 0L
        Router.navigateTo(CustomPeriodScreen(start, end))
    }

    /**
     * Shows the dropdown only when there are items and returns early otherwise. The selected index
     * is the position of comparePeriod in ComparePeriod.getComparePeriods(period), so items must
     * be in that same order.
     */
    fun updateComparisonDropdown(
        period: ReportsPeriod,
        comparePeriod: ComparePeriod,
        items: List<ReportDetailsCompareDropdownWidget.ReportsDropdownItem>
    ) {
        setVisible(compareDropdown, items.isNotEmpty())
        if (items.isEmpty()) return
        compareDropdown.apply {
            setMenuItems(items)
            setSelected(ComparePeriod.getComparePeriods(period).indexOf(comparePeriod))
            // text is read after setSelected, and the localized compared-with label plus ": " is
            // put in front of it.
            val currentText = text

            setText(resourceProvider.getString(StringsR.string.Reports_Common_ComparisonPeriod_ComparedWith) + ": " + currentText)
            // Selection runs in viewModelScope, so it is not cancelled with the view's lifecycle.
            selectionListener = { position: Int ->
                val viewModel = viewModel2
                viewModel.viewModelScope.launch {
                    ComparisonPeriodChangeCoroutine(viewModel, position)()
                }
            }
        }
    }

    /**
     * Turns a tap or drag onto a chart point into a request for that point's values.
     */
    inner class ChartValueListener : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry, h: Highlight) {
            val viewModel = viewModel2
            // xPx is the highlight's pixel position; e.x is the entry's index, truncated to Int.
            val xPx = h.xPx
            val xIndex = e.x.toInt()
            // History is cleared before the selection coroutine runs.
            viewModel.clearHistory()
            viewModel.viewModelScope.launch {
                SelectedValuesCoroutine(viewModel, xPx, xIndex)()
            }
        }

        /**
         * Hides the values popup when the highlight goes away.
         */
        override fun onNothingSelected() {
            setVisible(chartValuesView, false)
        }
    }

    /**
     * Handles user tab changes; InitPeriodTabViewState detaches it during programmatic selection.
     */
    inner class PeriodTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // The position maps straight into ReportsPeriod.entries, relying on the tab order
            // built in setupContent.
            val newPeriod = ReportsPeriod.entries[tab.position]
            val viewModel = viewModel2
            viewModel.clearHistory()

            // If the current comparison is not in getComparePeriods(newPeriod), it resets to
            // PREVIOUS_PERIOD instead of carrying over.
            val currentComparisonPeriod = viewModel.state.selectedComparisonPeriod
            val newComparisonPeriod = if (!ComparePeriod.getComparePeriods(newPeriod).contains(currentComparisonPeriod)) {
                ComparePeriod.PREVIOUS_PERIOD
            } else {
                currentComparisonPeriod
            }

            // The old period is read before updateState, so the analytics event reports both the
            // old and the new period.
            val oldPeriod = viewModel.state.selectedPeriod
            AnalyticsTracker.logEvent(
                "reports_main_period_changed",
                "screen_name" to viewModel.analytics.reportTypeName(viewModel.screen),
                "old_period" to viewModel.analytics.periodTypeName(oldPeriod),
                "new_period" to viewModel.analytics.periodTypeName(newPeriod)
            )
            // The reducer sets the new period and comparison; its result is cast back to this
            // fragment's state type.
            @Suppress("UNCHECKED_CAST")
            viewModel.updateState {
                CustomPeriodReducer(newPeriod, newComparisonPeriod)(this) as ReportDetailsState<PeriodData>
            }

            // Fixed periods start loading the current period right away. The custom tab loads
            // nothing here, and custom ranges are loaded when the custom-period flow emits.
            if (newPeriod != ReportsPeriod.CUSTOM) {
                val currentLastUpdatedMillis = viewModel.state.data.lastUpdatedMillis
                viewModel.loadCustomPeriod(
                    newPeriod,
                    newComparisonPeriod,
                    currentLastUpdatedMillis,
                    false,
                    PeriodOffset.CURRENT_PERIOD
                )
                viewModel.loadCustomPeriod(
                    newPeriod,
                    newComparisonPeriod,
                    viewModel.state.data.lastUpdatedMillis,
                    false,
                    PeriodOffset.CURRENT_PERIOD
                )
            }

            // Custom range: from the report start day to the day before the last update, not later than today
            val startTime = viewModel.state.data.startTime
            // Example: lastUpdatedMillis at 10:00 today gives previousDay at 10:00 yesterday,
            // which is before todayStart, so customEnd becomes yesterday 10:00. todayStart is
            // chosen only when the last update lies after the start of tomorrow. The time of day
            // stays in customEnd until handleNavigationItemClick passes it through
            // getStartOfDayMillis.
            val converter = viewModel.timeConverter

            val customStartTime = converter.dayStartMillis(startTime)

            val previousDay = converter.toZonedDateTime(viewModel.state.data.lastUpdatedMillis).minusDays(1)
            val zoneProvider = converter.zoneProvider
            val todayStart = LocalDate.now(zoneProvider.timeZone.toZoneId())
                .atStartOfDay(zoneProvider.timeZone.toZoneId())

            // Date.from(...).time converts the chosen ZonedDateTime to epoch milliseconds.
            val result = Date.from((if (previousDay > todayStart) todayStart else previousDay).toInstant()).time

            // Both bounds are stored on every tab change, custom or not.
            viewModel.customStart = customStartTime
            viewModel.customEnd = result
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    /**
     * Keeps chart gestures from fighting the surrounding scroll view, and limits the values popup
     * to the length of a gesture.
     */
    inner class ChartGestureListener : OnChartGestureListener {
        override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
            // Scrolling is paused for the whole gesture, so a drag on the chart is not taken over
            // by the scroll view.
            scrollView.setScrollingEnabled(false)
        }

        /**
         * On release, scrolling resumes and the popup and highlight are cleared, so values show
         * only while the finger is down.
         */
        override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
            scrollView.setScrollingEnabled(true)
            setVisible(chartValuesView, false)
            lineChart.highlightValue(null)
        }

        /**
         * The remaining gestures need no handling.
         */
        override fun onChartLongPressed(me: MotionEvent?) = Unit
        override fun onChartDoubleTapped(me: MotionEvent?) = Unit
        override fun onChartSingleTapped(me: MotionEvent?) = Unit
        override fun onChartFling(
            me1: MotionEvent?,
            me2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ) = Unit

        override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) = Unit
        override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) = Unit
    }
}
