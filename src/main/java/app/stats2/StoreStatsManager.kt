/*
 * Pushes store statistics to analytics each time the orders event flow reports the synced state.
 * Each upload reads order counts and totals for four windows ending at one shared instant: the
 * last day, 7 days, 30 days and since the epoch. It then sends them as one user-properties record.
 * Failures are logged and reported rather than thrown, except cancellation.
 */
package app.stats2

import app.analytics.Analytics2
import app.analytics.AnalyticsManager
import app.analytics6.Logger2
import app.orders.actions.OrdersRepository
import app.orders4.DashboardView
import app.orders4.OrdersModel
import app.ui2.DashboardFeature
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sn0.LoggerFactory

internal class StoreStatsManager(
    private val remoteStore: OrdersModel,
    private val statsRepository: OrdersRepository,
    private val analytics: Analytics2,
) : DashboardFeature {

    private val logger = Logger2("StoreStatsManager")
    /**
     * Logs progress and errors locally, while logger above carries the success message and failure
     * reports.
     */
    private val log = LoggerFactory.create("StoreStatsManager")

    companion object {
        private val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
        private val WEEK_MILLIS = TimeUnit.DAYS.toMillis(7)
        // A month is taken as a fixed 30 days, 2,592,000,000 ms, not a calendar month.
        private val MONTH_MILLIS = TimeUnit.DAYS.toMillis(30)
    }

    /**
     * The supervisor job keeps one failed child from cancelling the scope; listening runs on the
     * Default dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private suspend fun uploadStats() {
        log.info("starting setting data to analytics")

        try {
            // One timestamp ends all four windows, so the counts are taken against the same end
            // point.
            val currentTimeMillis = Date()

            val dailyStats = loadStatistics(
                startTimeMillis = Date(currentTimeMillis.time - DAY_MILLIS),
                endTimeMillis = currentTimeMillis
            )
            val weeklyStats = loadStatistics(
                startTimeMillis = Date(currentTimeMillis.time - WEEK_MILLIS),
                endTimeMillis = currentTimeMillis
            )
            val monthlyStats = loadStatistics(
                startTimeMillis = Date(currentTimeMillis.time - MONTH_MILLIS),
                endTimeMillis = currentTimeMillis
            )
            val lifetimeStats = loadStatistics(
                startTimeMillis = Date(0L),
                endTimeMillis = currentTimeMillis
            )

            log.info("day: $dailyStats")
            log.info("week: $weeklyStats")
            log.info("month: $monthlyStats")
            log.info("lifetime: $lifetimeStats")

            val storeStats = AnalyticsManager.UserProperties.StoreStats(
                monthlyStats.totalProfit,
                lifetimeStats.totalProfit,
                dailyStats.orderCount,
                weeklyStats.orderCount,
                monthlyStats.orderCount,
                lifetimeStats.orderCount,
            )

            analytics.userProperties.setStoreStats(storeStats)

            logger.log("store stats set to analytics!")
            log.info("store stats set to analytics!")
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation propagates rather than being reported as a
            // failure.
            if (e is CancellationException) {
                throw e
            }

            log.error("store stats setting failed: $e")
            logger.report("store stats setting failed. $e")
        }
    }

    /** Order count and order total of one window, read from the stored orders. */
    private data class RangeStats(val orderCount: Int, val totalProfit: Double)

    /**
     * The count query runs on the IO dispatcher and is narrowed to Int; the total is read on the
     * caller's dispatcher after it.
     */
    private suspend fun loadStatistics(startTimeMillis: Date, endTimeMillis: Date) = RangeStats(
        orderCount = withContext(Dispatchers.IO) {
            statsRepository.orderStore.orderCountBetween(startTimeMillis, endTimeMillis).toInt()
        },
        totalProfit = statsRepository.loadStatistics(startTimeMillis, endTimeMillis),
    )

    override fun startListening() {
        scope.launch {
            // uploadStats runs inside collect, so a later Synced event waits until the current
            // upload finishes.
            remoteStore.ordersEventsFlow.collect { state ->
                if (state == DashboardView.Synced) {
                    uploadStats()
                }
            }
        }

        log.info("listening for sync state")
    }
}
