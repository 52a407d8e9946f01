package app.visitors.actions

import analytics.reports.ReportAnalytics
import analytics.reports.ReportDetailModalOpener
import app.reports.visits.VisitsReportLoader
import app.reports2.ReportDetailsState
import app.reports2.ReportsViewModel
import app.reports3.ReportsMetric
import app.reports3.ReportsSettings
import app.reports3.ReportsTimescale
import app.reports3.TimeRangeProvider
import app.transition2.ResourceResolver
import app.visitors.VisitorsPeriodData

/**
 * The visitors report: the common report screen (periods, comparison, chart) over the visits loader, and the taps
 * on its new-vs-returning and devices blocks, which are tracked.
 */
internal class VisitorsViewModel(
    reportAnalytics: ReportAnalytics,
    metric: ReportsMetric,
    reportLoader: VisitsReportLoader,
    timeRangeProvider: TimeRangeProvider,
    resourceResolver: ResourceResolver,
    modalOpener: ReportDetailModalOpener,
    reportsSettings: ReportsSettings,
) : ReportsViewModel<VisitorsPeriodData>(
    reportAnalytics,
    metric,
    reportLoader,
    timeRangeProvider,
    resourceResolver,
    modalOpener,
    reportsSettings,
) {

    /** Nothing loaded yet: an empty period with no chart and no breakdowns. */
    override fun createInitialState() = ReportDetailsState(
        VisitorsPeriodData(
            startTimestamp = 0L,
            endTimestamp = 0L,
            chartData = null,
            textPeriod = null,
            growthValue = null,
            timeScale = ReportsTimescale.DAY,
            isNextPeriodEnabled = false,
            isPrevPeriodEnabled = false,
            customersData = emptyList(),
            devicesData = emptyList(),
        )
    )

    /** Handles a tap on one of the screen's blocks ([VisitorsTapAction.OnNewVsReturnClicked], ...). */
    fun reduce(action: Any) {
        when (action) {
            VisitorsTapAction.OnNewVsReturnClicked -> analytics.analytics.trackGlobalEvent("reports_visitors_new_vs_return_tapped")
            VisitorsTapAction.OnDevicesClicked -> analytics.analytics.trackGlobalEvent("reports_visitors_devices_tapped")
        }
    }
}
