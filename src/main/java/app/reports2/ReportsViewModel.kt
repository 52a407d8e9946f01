/*
 * Base view model for a report details screen. It restores the last period choice from
 * preferences, loads chart data through the repository, and keeps a ReportDetailsState along with
 * one-off AppStyles commands. Preset periods load through LoadComparisonCoroutine, and the custom
 * range in customStart and customEnd loads through loadReportsCoroutine; both run on
 * viewModelScope. buildComparisonItems turns a loaded range into dropdown entries, and trackSwipe
 * counts repeated swipe directions for analytics.
 */
package app.reports2

import analytics.reports.ReportAnalytics
import analytics.reports.ReportDetailModalOpener
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics2
import app.mvi.StateViewModel
import app.reports.dates.PeriodCalculator
import reports2.LoadingMode
import reports2.ReportsConfig
import app.reports3.ComparePeriod
import app.reports3.PeriodOffset
import app.reports3.ReportsMetric
import app.reports3.ReportsPeriod
import app.reports3.ReportsSettings
import app.reports3.ReportsTimescale
import app.reports3.TimeRangeProvider
import app.transition2.ResourceResolver
import com.ecwid.android.impl.common.ui.comparison.ReportDetailsCompareDropdownWidget.ReportsDropdownItem
import kotlinx.coroutines.launch
import report.data.ChartDataBuilder
import strings.StringResources
import java.time.Instant
import java.util.Stack
import java.util.TimeZone
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class ReportsViewModel<T : ReportsConfig>(
    val analytics: ReportAnalytics,
    val screen: ReportsMetric,
    val repository: ChartDataBuilder<T>,
    val timeConverter: TimeRangeProvider,
    private val resourceProvider: ResourceResolver,
    private val labelFormatter: ReportDetailModalOpener,
    private val preferences: ReportsSettings
) : StateViewModel<ReportDetailsState<T>, AppStyles>() {

    /**
     * Custom range bounds. They are 0 until set from preferences before a custom load, and
     * loadReportsCoroutine replaces them from the loaded data.
     */
    var customStart = 0L
    var customEnd = 0L

    /**
     * Set true in updateLoadState when a progress-bar load begins, and cleared by
     * loadReportsCoroutine.
     */
    var isLoading: Boolean = false
    /**
     * Run of identical swipe offsets for trackSwipe. Between calls it holds at most two entries,
     * because it is cleared when it reaches three or when the offset changes.
     */
    private val history = Stack<PeriodOffset>()

    /**
     * Runs once at construction. It restores the last main and comparison periods (defaulting to
     * MONTH and PREVIOUS_PERIOD) and tells the UI what to show before data arrives. It then starts
     * the first load without the progress bar and logs an open event.
     */
    init {
        viewModelScope.launch {
            val period = preferences.reportsLastPeriod ?: ReportsPeriod.MONTH
            val comparePeriod = preferences.reportsLastComparePeriod ?: ComparePeriod.PREVIOUS_PERIOD

            // emit various commands to initialize UI
            postCommand(InitComparisonPeriodView(period, comparePeriod, emptyList()))
            postCommand(InitPeriodTabViewState(period))

            // Preset periods load anchored at the last stored end timestamp, while a saved CUSTOM
            // range reloads from its stored start and end.
            if (period != ReportsPeriod.CUSTOM) {
                loadCustomPeriod(period, comparePeriod, preferences.reportsLastEndTimestamp,
                    false, PeriodOffset.CURRENT_PERIOD, showLoadingBar = false)
            } else {
                updateState(ClearErrorState())
                // These bounds must be assigned before loadReports, because loadReportsCoroutine
                // reads them as the range to request.
                customStart = preferences.reportsLastCustomStartTimestamp
                customEnd = preferences.reportsLastCustomEndTimestamp
                loadReports(showLoadingBar = false)
            }

            preferences.reportsDetailsHasData = true

            Analytics2.trackGlobalEvent(
                "reports_details_opened",
                "screen_name" to analytics.reportTypeName(screen),
                "main_period" to analytics.periodTypeName(period)
            )
        }
    }

    /**
     * Builds one dropdown entry for each comparison option allowed for loadPeriod, pairing a
     * localized title with the formatted shifted range. startTime and endTime are read as epoch
     * seconds: 1,700,000,000 becomes 1,700,000,000,000 ms before it is placed in the repository's
     * time zone.
     */
    fun buildComparisonItems(
        loadPeriod: ReportsPeriod,
        startTime: Long,
        endTime: Long,
        timescale: ReportsTimescale
    ): ArrayList<ReportsDropdownItem> {
        // Capacity matches the option count, since exactly one item is added per option.
        val comparePeriods = ComparePeriod.getComparePeriods(loadPeriod)
        val periods = ArrayList<ReportsDropdownItem>(comparePeriods.size)


        for (period in comparePeriods) {
            // PREVIOUS_MONTH and PREVIOUS_YEAR use week wording only when loadPeriod is WEEK; for
            // every other load period, both use the month-prior-year wording.
            val stringId = when (period) {
                ComparePeriod.PREVIOUS_PERIOD -> StringResources.Reports_Common_ComparisonPeriod_PreviousPeriod
                ComparePeriod.PREVIOUS_WEEK -> StringResources.Reports_Common_ComparisonPeriod_SameDay_PriorWeek
                ComparePeriod.PREVIOUS_MONTH -> {
                    when (loadPeriod) {
                        ReportsPeriod.WEEK -> StringResources.Reports_Common_ComparisonPeriod_SameWeek_PriorMonth
                        else -> StringResources.Reports_Common_ComparisonPeriod_SameMonth_PriorYear
                    }
                }
                ComparePeriod.PREVIOUS_YEAR -> {
                    when (loadPeriod) {
                        ReportsPeriod.WEEK -> StringResources.Reports_Common_ComparisonPeriod_SameWeek_PriorYear
                        else -> StringResources.Reports_Common_ComparisonPeriod_SameMonth_PriorYear
                    }
                }
            }.run(resourceProvider::getCharSequence).toString()

            // Zoned date-times make month and year shifts follow calendar rules in the
            // repository's zone. For example, minusMonths(1) from 31 March gives the last day of
            // February.
            val shiftedStartTime =
                startTime.toDuration(DurationUnit.SECONDS).inWholeMilliseconds.run(Instant::ofEpochMilli)
                    .atZone(repository.valueFormatter.zoneSource.getTimeZone().run(TimeZone::toZoneId))
            val shiftedEndTime =
                endTime.toDuration(DurationUnit.SECONDS).inWholeMilliseconds.run(Instant::ofEpochMilli)
                    .atZone(repository.valueFormatter.zoneSource.getTimeZone().run(TimeZone::toZoneId))

            // PREVIOUS_PERIOD passes loadPeriod and the range length from daysBetween to
            // PeriodCalculator.shiftPeriod; the other options move back one fixed calendar unit.
            val comparisonEndTime = when (period) {
                ComparePeriod.PREVIOUS_PERIOD -> PeriodCalculator.shiftPeriod(
                    loadPeriod,
                    shiftedEndTime,
                    repository.valueFormatter.daysBetween(startTime, endTime)
                )
                ComparePeriod.PREVIOUS_WEEK -> shiftedEndTime.minusWeeks(1)
                ComparePeriod.PREVIOUS_MONTH -> shiftedEndTime.minusMonths(1)
                ComparePeriod.PREVIOUS_YEAR -> shiftedEndTime.minusYears(1)
            }

            val comparisonStartTime = when(period) {
                ComparePeriod.PREVIOUS_PERIOD -> PeriodCalculator.shiftPeriod(
                    loadPeriod,
                    shiftedStartTime,
                    repository.valueFormatter.daysBetween(startTime, endTime),
                )
                ComparePeriod.PREVIOUS_WEEK -> shiftedStartTime.minusWeeks(1)
                ComparePeriod.PREVIOUS_MONTH -> shiftedStartTime.minusMonths(1)
                ComparePeriod.PREVIOUS_YEAR -> shiftedStartTime.minusYears(1)
            }

            // Both shifted ends go back to epoch seconds for formatting at the given timescale.
            val subtitle =
                repository.valueFormatter.api.formatRange(
                    comparisonStartTime.toEpochSecond(),
                    comparisonEndTime.toEpochSecond(),
                    timescale
                )

            periods.add(ReportsDropdownItem(stringId, subtitle))
        }
        return periods
    }

    /**
     * Chooses how loading is shown. PROGRESS_BAR with showLoadingBar set marks isLoading and
     * launches ProgressDelayCoroutine without touching loadingState. Any other mode except NONE,
     * including PROGRESS_BAR with showLoadingBar false, is written into loadingState. NONE changes
     * nothing.
     */
    fun updateLoadState(loadingType: LoadingMode, showLoadingBar: Boolean) {
        if (showLoadingBar && loadingType == LoadingMode.PROGRESS_BAR) {
            isLoading = true

            viewModelScope.launch {
                ProgressDelayCoroutine(this@ReportsViewModel)()
            }
        } else if (loadingType != LoadingMode.NONE) {
            updateState {
                copy(loadingState = loadingType)
            }
        }
    }

    fun clearHistory() {
        history.clear()
    }

    /**
     * Loads the range in customStart and customEnd; each call launches a separate coroutine on
     * viewModelScope.
     */
    fun loadReports(
        periodType: PeriodOffset = PeriodOffset.CURRENT_PERIOD,
        forceRefresh: Boolean = false,
        showLoadingBar: Boolean = true,
        loadingType: LoadingMode = LoadingMode.PROGRESS_BAR
    ) {
        viewModelScope.launch {
            loadReportsCoroutine(loadingType, showLoadingBar, periodType, forceRefresh)
        }
    }

    /**
     * Loads reports for the given period and comparison period
     */
    fun loadCustomPeriod(
        rangeName: ReportsPeriod,
        reportPeriod: ComparePeriod,
        displayTime: Long,
        forceRefresh: Boolean,
        options: PeriodOffset,
        showLoadingBar: Boolean = true,
        loadingType: LoadingMode = LoadingMode.PROGRESS_BAR
    ) {
        // Hands this view model and all arguments to LoadComparisonCoroutine; at startup,
        // displayTime is the stored end timestamp.
        viewModelScope.launch {
            LoadComparisonCoroutine(this@ReportsViewModel, loadingType, showLoadingBar, displayTime, rangeName, reportPeriod, options, forceRefresh)()
        }
    }

    /**
     * Counts consecutive swipes in the same direction and reports an event after three in a row
     */
    fun trackSwipe(periodOffset: PeriodOffset) {
        // peek on an empty Stack throws EmptyStackException, so emptiness is checked first.
        val lastItem = if (history.isEmpty()) null else history.peek()
        // A change of offset starts a new run: the sequence A, A, B leaves just [B].
        if (lastItem == null || lastItem != periodOffset) {
            clearHistory()
        }
        // Add the current click to the history
        history.add(periodOffset)
        // On the third identical offset in a row, the event is reported with the current main and
        // comparison periods and the run resets. Events therefore fire on swipes 3, 6, 9 of an
        // unbroken run.
        if (history.size == 3) {
            val currentState = state
            Analytics2.trackGlobalEvent(
                "reports_swipe_super_combo",
                "screen_name" to analytics.reportTypeName(screen),
                "main_period" to analytics.periodTypeName(currentState.selectedPeriod),
                "comparison_period" to analytics.comparisonPeriodName(currentState.selectedComparisonPeriod)
            )

            clearHistory()
        }
    }

    /**
     * Reducer used at startup; it sets isCustomPeriodSelected to true and copies every other field
     * unchanged.
     */
    private class ClearErrorState<T : ReportsConfig> : Function1<ReportDetailsState<T>, ReportDetailsState<T>> {
        override fun invoke(p1: ReportDetailsState<T>): ReportDetailsState<T> {
            return p1.copy(isCustomPeriodSelected = true)
        }
    }
}
