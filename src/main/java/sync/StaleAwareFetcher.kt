package sync

import chart.ChartRange
import app.datefilter.TimeRange
import java.util.concurrent.TimeUnit
import app.remote.RemoteFetcher
import app.core.result.Result2

class StaleAwareFetcher(private val repository: RemoteFetcher) {

    // A range that starts more than the threshold in the future gets an empty result without a request
    suspend fun fetchIfStale(range: TimeRange, forceRefresh: Boolean): Result2<ChartRange?> {
        val dateFrom = range.fromDate.time
        val dateTo = range.toDate.time

        // For example, at 12:00 any range starting after 12:03 returns an empty ChartRange with no
        // remote call.
        return if (dateFrom > System.currentTimeMillis() + staleThresholdMillis) {
            Result2.Success(ChartRange(0))
        } else {
            repository.fetchPage(dateFrom, dateTo, forceRefresh)
        }
    }

    companion object {
        /**
         * Three minutes is 180000 ms, and every instance uses this same value.
         */
        val staleThresholdMillis = TimeUnit.MINUTES.toMillis(3)
    }
}
