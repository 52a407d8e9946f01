/*
 * Loads the reports overview for one period by starting session, order and conversion loads
 * concurrently in the caller's scope, then publishing all three results together. The period
 * selection is applied while the loads may still be running, and state moves to DONE with the
 * chosen preset only after every load finishes. If any load fails, awaitAll rethrows, so the state
 * update and analytics are skipped.
 */
package app.reports

import app.analytics.Analytics2
import app.reports3.DatePreset
import app.reports3.ReportsTimescale
import analytics.reports.DashboardPeriodAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ReportsOverviewLoader(
    private val presenter: ReportsPeriodPresenter,
    private val filter: DatePreset,
    private val fromTime: Long,
    private val toTime: Long,
    private val timescale: ReportsTimescale,
    private val refresh: Boolean,
) {
    suspend fun load(scope: CoroutineScope) {
        // The order of this list fixes the order of entries in data: sessions, orders, conversion.
        val loaders = listOf(
            scope.async {
                presenter.timeRanges.loadSessions(
                    fromTime = fromTime,
                    toTime = toTime,
                    timescale = timescale.timescaleValue,
                    refresh = refresh,
                )
            },
            scope.async {
                presenter.timeRanges.loadOrders(
                    fromTime = fromTime,
                    toTime = toTime,
                    timescale = timescale.timescaleValue,
                    refresh = refresh,
                )
            },
            scope.async {
                presenter.timeRanges.loadConversion(
                    fromTime = fromTime,
                    toTime = toTime,
                    timescale = timescale.timescaleValue,
                    refresh = refresh,
                )
            }
        )

        // Runs before awaitAll, so the selection is applied while the three loads may still be in
        // flight.
        presenter.applyPeriodSelection(filter, timescale, fromTime, toTime)

        val data = loaders.awaitAll()

        presenter.updateState {
            copy(
                loadingState = ReportsLoadingState.DONE,
                selectedPeriod = filter,
                data = data
            )
        }

        // The overview-opened event is tracked only once, on the first load
        if (presenter.initialLoad) {
            Analytics2.trackGlobalEvent(
                "reports_overview_opened",
                "main_period" to DashboardPeriodAnalytics.dateRangeName(
                    filter
                )
            )
            // Cleared after tracking so later loads by this presenter skip the event.
            presenter.initialLoad = false
        }
    }
}
