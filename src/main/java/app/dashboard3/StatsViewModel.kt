/*
 * Runs a reports dashboard. It reads a date preset and timescale from settings and turns them into
 * a start and end range. It then shows a subtitle and a loading flag, loads four metric sets at
 * the same time and puts the results into state. refreshRange works out the range, and applyRange
 * does the rest, so it can also be called directly with an explicit range. A data store change
 * triggers a new refresh, and each applyRange cancels the load still running, so only the newest
 * range finishes and publishes its data.
 */
package app.dashboard3

import androidx.datastore.preferences.protobuf.n_2
import androidx.lifecycle.viewModelScope
import analytics.reports.DashboardPeriodAnalytics
import analytics.reports.ReportDetailModalOpener
import app.metrics.ConversionMetricsLoader
import app.metrics.MetricsSummaryService
import app.metrics.OrdersMetricsLoader
import app.metrics.RevenueMetricsLoader
import app.metrics.SessionsMetricsLoader
import app.mvi.StateViewModel
import app.reports3.CustomRangeSelector
import app.reports3.DateRangeFormatter
import app.reports3.DatePreset
import app.reports3.ReportsCacheClearer
import app.reports3.ReportsPeriod
import app.reports3.ReportsPeriodSubtitle
import app.reports3.ReportsSettings
import app.reports3.ReportsTimescale
import app.reports3.TimeRangeProvider
import presets.toTextResId
import reports.DataStoreSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class StatsViewModel(
    private val analytics: DashboardPeriodAnalytics,
    val config: ReportDetailModalOpener,
    private val statsRepository: MetricsSummaryService,
    private val filterPreferences: ReportsSettings,
    val rangeCalculator: TimeRangeProvider,
    private val preferenceStore: ReportsCacheClearer,
    private val labelFormatter: DateRangeFormatter,
    private val dataStore: DataStoreSource) : StateViewModel<ReportsDashboardState, Any>() {

    /**
     * Set inside each load job. For CUSTOM they hold the day start of start and the previous day
     * start of end, taken from rangeCalculator. For any other preset they are reset to 0.
     */
    var startEpoch = 0L
    var endEpoch = 0L

    /**
     * Stays true until the first load job runs, so the period-change analytics event is skipped
     * only for that first load.
     */
    private var firstLoad = true

    /**
     * Holds the job still loading metrics, so the next applyRange can cancel it before launching
     * its own.
     */
    private var loadJob: Job? = null

    init {
        // Reload with the stored range whenever the data store signals a change
        viewModelScope.launch {
            // conflate keeps only the newest pending emission while the collector is busy. Each
            // collected value reloads with preservePeriod set to true.
            dataStore.dataFlow.conflate().collect {
                refreshRange(preservePeriod = true)
            }
        }
        // The first load passes preservePeriod false. Only reloads triggered by the data store
        // pass true.
        refreshRange(false)
    }


    /**
     * The -1 timestamps mean that no explicit range has been loaded yet.
     */
    override fun createInitialState() = ReportsDashboardState(
        subtitle = null,
        isLoading = false,
        selectedDashboardPeriods = DatePreset.LAST_THIRTY_DAYS,
        timeScale = ReportsTimescale.DAY,
        startUnixTimestamp = -1,
        endUnixTimestamp = -1,
        data = emptyList()
    )

    fun refreshRange(preservePeriod: Boolean = false) {
        // Missing settings fall back to LAST_THIRTY_DAYS and DAY.
        val selected = filterPreferences.dashboardReportsSelectedPeriod ?: DatePreset.LAST_THIRTY_DAYS
        val timeScale = filterPreferences.dashboardReportsTimescale ?: ReportsTimescale.DAY

        val startMillis: Long
        val endMillis: Long

        if (selected == DatePreset.CUSTOM) {
            startMillis = statsRepository.cache.toZonedDateTime(
                filterPreferences.dashboardReportsCustomPeriodStartTimestamp
            ).toEpochSecond()
            // The stored end day is moved forward one day, so a custom range ending on day D stops
            // at the start of day D+1 and includes all of D.
            endMillis = statsRepository.cache.toZonedDateTime(
                filterPreferences.dashboardReportsCustomPeriodEndTimestamp
            ).plusDays(1).toEpochSecond()
        } else {
            // For presets, start and end come from two separate calculateRange calls on the same
            // preset.
            startMillis = statsRepository.cache.calculateRange(selected).startUnixTimestamp
            endMillis = statsRepository.cache.calculateRange(selected).endUnixTimestamp
        }

        applyRange(
            selected = selected,
            timeScale = timeScale,
            start = startMillis,
            end = endMillis,
            preservePeriod = preservePeriod
        )
    }

    fun applyRange(
        selected: DatePreset,
        timeScale: ReportsTimescale,
        start: Long,
        end: Long,
        preservePeriod: Boolean = false
    ) {
        // CUSTOM shows its formatted range as the subtitle. Every other preset shows its text
        // resource.
        val subtitle: n_2 = if (selected == DatePreset.CUSTOM) {
            CustomRangeSelector(
                labelFormatter.formatRange(start, end, timeScale)
            )
        } else {
            ReportsPeriodSubtitle(
                selected.toTextResId()
            )
        }

        // Only the subtitle and loading flag change here. The selected period, timescale,
        // timestamps and data keep their old values until the load finishes.
        updateState {
            copy(subtitle = subtitle, isLoading = true)
        }

        // Cancelling the old job also cancels its child loaders, so its final state update never
        // runs.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The four loaders get the same arguments and run at the same time as children of this
            // job.
            val grossDeferred = async {
                    RevenueMetricsLoader(
                        statsRepository,
                        start,
                        end,
                        timeScale.timescaleValue,
                        preservePeriod
                    ).load()
                }
            val visitorsDeferred = async {
                    SessionsMetricsLoader(
                        statsRepository,
                        start,
                        end,
                        timeScale.timescaleValue,
                        preservePeriod
                    ).load()
                }
            val ordersDeferred = async {
                    OrdersMetricsLoader(
                        statsRepository,
                        start,
                        end,
                        timeScale.timescaleValue,
                        preservePeriod
                    ).load()
                }
            val conversionDeferred = async {
                    ConversionMetricsLoader(
                        statsRepository,
                        start,
                        end,
                        timeScale.timescaleValue,
                        preservePeriod
                    ).load()
                }


            if (firstLoad) {
                firstLoad = false
            } else {
                // state still holds the previous selection at this point, because it is updated
                // only after the loads finish. The event therefore reports an old-to-new change.
                analytics.trackPeriodChanged("today", state.selectedDashboardPeriods, selected)
            }



            when (selected) {
                DatePreset.CUSTOM -> {
                    startEpoch = rangeCalculator.dayStartMillis(start)
                    endEpoch = rangeCalculator.previousDayStartMillis(end)


                }
                else -> {
                    startEpoch = 0L
                    endEpoch = 0L
                }
            }


            // These are the values stored for a custom range. Presets get -1 here.
            val startTimestamp = if (selected == DatePreset.CUSTOM) {
                statsRepository.cache.dayStartMillis(start)
            } else {
                -1
            }
            val endTimestamp = if (selected == DatePreset.CUSTOM) {
                statsRepository.cache.previousDayStartMillis(end)
            } else {
                -1
            }

            // The reverse of the rule above: presets keep end, and CUSTOM gets -1.
            val endTimestampIfNotCustom = if (selected == DatePreset.CUSTOM) {
                -1
            } else {
                end
            }

            // The when is used as a value, so it must cover every DatePreset, and any new preset
            // needs a branch here.
            val mappedPeriod = when (selected) {
                DatePreset.TODAY -> ReportsPeriod.DAY
                DatePreset.THIS_WEEK, DatePreset.LAST_SEVEN_DAYS -> ReportsPeriod.WEEK
                DatePreset.THIS_MONTH, DatePreset.LAST_THIRTY_DAYS -> ReportsPeriod.MONTH
                DatePreset.THIS_YEAR -> ReportsPeriod.YEAR
                DatePreset.CUSTOM -> ReportsPeriod.CUSTOM
            }
            // All reportsLast settings are written only while reportsDetailsHasData is false. The
            // dashboard period and timescale are written every time.
            if (!preferenceStore.settings.reportsDetailsHasData ) {
                preferenceStore.settings.reportsLastPeriod = mappedPeriod
            }
            preferenceStore.settings.dashboardReportsSelectedPeriod = selected
            preferenceStore.settings.dashboardReportsTimescale = timeScale
            if (mappedPeriod == ReportsPeriod.CUSTOM) {
                preferenceStore.settings.dashboardReportsCustomPeriodStartTimestamp = startTimestamp
                preferenceStore.settings.dashboardReportsCustomPeriodEndTimestamp = endTimestamp
                if (!preferenceStore.settings.reportsDetailsHasData ) {
                    preferenceStore.settings.reportsLastCustomStartTimestamp = startTimestamp
                }
                if (!preferenceStore.settings.reportsDetailsHasData ) {
                    preferenceStore.settings.reportsLastCustomEndTimestamp = endTimestamp
                }
            }

            // For example, THIS_WEEK with no detail data stores end, while CUSTOM stores -1.
            if (!preferenceStore.settings.reportsDetailsHasData) {
                if (selected != DatePreset.LAST_THIRTY_DAYS) {
                    preferenceStore.settings.reportsLastEndTimestamp = endTimestampIfNotCustom
                }
            }
            // LAST_THIRTY_DAYS resets the value to -1 even when detail data exists.
            if (selected == DatePreset.LAST_THIRTY_DAYS) {
                preferenceStore.settings.reportsLastEndTimestamp = -1
            }

            // The results are listed as orders, gross, visitors and conversion, whichever loader
            // finishes first. If any loader throws, awaitAll throws and the update below is
            // skipped.
            val awaited = listOf(
                ordersDeferred,
                grossDeferred,
                visitorsDeferred,
                conversionDeferred
            ).awaitAll()

            // The stored timestamps are the raw start and end, not the day-start values saved to
            // settings.
            updateState {
                copy(
                    isLoading = false,
                    selectedDashboardPeriods = selected,
                    timeScale = timeScale,
                    startUnixTimestamp = start,
                    endUnixTimestamp = end,
                    data = awaited
                )
            }
        }
    }
}
