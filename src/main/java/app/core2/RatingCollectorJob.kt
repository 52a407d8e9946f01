package app.core2

import app.datefilter.DateRangePeriod
import app.orders4.OrderEvent
import app.rating.RatingEligibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class RatingCollectorJob(private val host: ComponentHolder) {

    suspend operator fun invoke() {
        val orderEventsFlow = host.ordersModel.events
        orderEventsFlow.collect(ScoreCollector(host))
    }

    private class ScoreCollector(private val host: ComponentHolder) : FlowCollector<OrderEvent> {

        override suspend fun emit(event: OrderEvent) {
            // Only Refreshed and Synced events reload GMV; every other event is ignored.
            if (event is OrderEvent.Refreshed || event is OrderEvent.Synced) {
                val period = DateRangePeriod.LAST_THIRTY_DAYS
                val repository = host.statistics.repository
                val startDate = repository.dateRanges.startOf(period)
                val endDate = Dates.now()
                // The GMV load runs on the IO dispatcher, away from the collector's context.
                val gmvResult = withContext(Dispatchers.IO) {
                    repository.loadGmv(period, startDate, endDate)
                }
                val gmvValue = gmvResult.gmv
                val storeId = host.storeStateHolder.storeId

                // Reading the stored store id and writing GMV happen together under host.lock.
                synchronized(host.lock) {
                    val storedStoreId = AppRatings.settings.storeId
                    // Compared as strings. A mismatch means the rating settings belong to another
                    // store, so they are reset and no GMV is written. Example: 5000.0 is not high;
                    // 5000.01 is.
                    if (storeId.toString() == storedStoreId) {
                        val highGmv = gmvValue > 5000.0
                        RatingEligibility.getInstance().setHighGmv(highGmv)
                        AppRatings.settings.gmv = gmvValue
                    } else {
                        AppRatings.reset()
                    }
                }
            }
        }

    }
}
