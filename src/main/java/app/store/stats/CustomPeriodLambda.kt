/*
 * Switches a statistics state to the custom period with the given start and end dates, keeping its
 * totals and slices.
 */
package app.store.stats

import app.datefilter.DateRangePeriod
import java.util.Date

class CustomPeriodLambda(
    private val startDate: Date,
    private val endDate: Date,
) : (StoreStatisticsState) -> StoreStatisticsState {

    override fun invoke(state: StoreStatisticsState) = state.copy(
        period = DateRangePeriod.CUSTOM,
        periodStartDate = startDate,
        periodEndDate = endDate,
    )
}
