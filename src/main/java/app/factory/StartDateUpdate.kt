/*
 * Builds the same CUSTOM TimeRange as EndDateUpdate, from the first tracked date to the end of
 * today with both ends shifted through toLocalTime, but posts it to customRangeData. A non-success
 * result is cast to Failure and posted to errorData. The caller picks the dispatcher.
 */
package app.factory

import app.core.result.Result2
import app.datefilter.DateRangePeriod
import app.datefilter.TimeRange

internal class StartDateUpdate(
    private val viewModel: DateRangeViewModel
) {
    suspend fun update() {
        with(viewModel) {
            when (val result = repository.getFirstTrackedDate()) {
                is Result2.Success -> {
                    val minimum = result.value
                    val now = repository.endOfToday()
                    customRangeData.postValue(
                        TimeRange(
                            period = DateRangePeriod.CUSTOM,
                            fromDate = toLocalTime(minimum),
                            toDate = toLocalTime(now)
                        )
                    )
                }
                else -> errorData.postValue(result as Result2.Failure)
            }
        }
    }
}
