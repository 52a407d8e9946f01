/*
 * Watches order events and, after each completed sync, reloads statistics for the last thirty days
 * and uses the value to set Crashlytics collection and the stored GMV preference for the current
 * store.
 */
package app.core2

import app.datefilter.DateRangePeriod
import app.orders4.DashboardView as OrderEvent
import app.time.Clock as Dates
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class RatingCollectorJob(private val host: ComponentHolder) {

    suspend operator fun invoke() {
        val orderEventsFlow = host.ordersModel.ordersEventsFlow
        // collect suspends until the flow ends or the calling coroutine is cancelled, so invoke
        // runs for that long.
        orderEventsFlow.collect(ScoreCollector(host))
    }

    private class ScoreCollector(private val host: ComponentHolder) : FlowCollector<OrderEvent> {

        override suspend fun emit(event: OrderEvent) {
            // Only a completed sync reloads GMV; every other event is ignored.
            if (event == OrderEvent.Synced) {
                val period = DateRangePeriod.LAST_THIRTY_DAYS
                val repository = host.statistics.eventBus
                val startDate = Dates.rangeStart(period)
                val endDate = Dates.now()
                val gmvValue = withContext(Dispatchers.IO) {
                    repository.loadStatistics(startDate, endDate)
                }
                val storeId = host.storeStateHolder.storeIdHolder.storeId

                // The stored id is read and the preference is written inside one lock on
                // host.lock; if the current and stored store ids differ, the stored GMV is reset
                // instead of saved.
                synchronized(host.lock) {
                    val storedStoreId = AnalyticsTracker.storeSettings.getStoreId2()
                    if (storeId.toString() == storedStoreId) {
                        // The comparison is strictly greater, so 5000.0 disables collection and
                        // 5000.01 enables it.
                        val highGmv = gmvValue > 5000.0
                        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(highGmv)
                        AnalyticsTracker.storeSettings.storeGmvPref.set(gmvValue)
                    } else {
                        AnalyticsTracker.resetStoreGmv()
                    }
                }
            }
        }

    }
}
