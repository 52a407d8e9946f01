/*
 * Runs splitA once for each chunk of an already split range and returns the results in the chunks'
 * order, as children of the receiving coroutine scope.
 */
package datesplit

import app.datefilter.TimeRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import app.core.result.Result2

// Clamps each range to dateRange, then splits them in parallel, limited by the semaphore.
internal suspend inline fun CoroutineScope.splitAll(
    timeRanges: Result2.Success<List<TimeRange>>,
    dateHelper: DateHelper,
    dateRange: TimeRange,
    semaphore: Semaphore,
    fillWithZero: Boolean,
) = timeRanges.value
    .map {
        // Chunks from splitRange can reach outside the requested range, so each is trimmed to
        // dateRange's bounds before splitting.
        it.copy(
            fromDate = it.fromDate
                .coerceAtLeast(dateRange.fromDate),
            toDate = it.toDate
                .coerceAtMost(dateRange.toDate)
        )
    }
    .map {
        // Each call runs on Dispatchers.Default. awaitAll waits for every child and throws if any
        // of them fails.
        async(Dispatchers.Default) {
            semaphore.withPermit {
                dateHelper.splitA(it, fillWithZero)
            }
        }
    }.awaitAll()
