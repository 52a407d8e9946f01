package app.customperiod.listeners

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import reports.dates.CustomPeriod
import sharedresult.ResultViewModel

/**
 * Hands the CustomPeriod chosen on the custom period sheet to the report screens of the same activity.
 */
internal class ReportsCustomPeriodViewModelProvider : ResultViewModel<CustomPeriod>() {

    /** The periods chosen on the custom period sheet, as they are sent. */
    val customPeriods: Flow<CustomPeriod> get() = results.filterNotNull()

    fun customPeriods(): Flow<CustomPeriod> = customPeriods

    fun sendResult(result: CustomPeriod) {
        results.value = result
    }
}
