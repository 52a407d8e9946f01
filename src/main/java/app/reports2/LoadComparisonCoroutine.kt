/*
 * Loads report data for a given period, offset and comparison period, then rebuilds the comparison
 * dropdown items from the loaded start time, last update and time scale. The loading state is set
 * first, the load runs on the repository's dispatcher, settings are saved with the loaded
 * timestamp, and state is replaced in one copy that also ends loading.
 */
package app.reports2

import app.reports3.ComparePeriod
import app.reports3.PeriodOffset
import app.reports3.ReportsPeriod
import kotlinx.coroutines.withContext
import report.data.loadRangeData
import reports2.LoadingMode
import reports2.ReportsConfig

internal class LoadComparisonCoroutine<T : ReportsConfig>(
    private val viewModel: ReportsViewModel<T>,
    private val loadingState: LoadingMode,
    private val showProgress: Boolean,
    private val requestTime: Long,
    private val period: ReportsPeriod,
    private val comparisonPeriod: ComparePeriod,
    private val periodType: PeriodOffset,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        viewModel.updateLoadState(loadingState, showProgress)

        val repository = viewModel.repository
        val newDetails = withContext(repository.dispatcher) {
            repository.loadRangeData(
                period,
                requestTime,
                periodType,
                comparisonPeriod,
                forceRefresh
            )
        }
        // The stored end timestamp comes from the loaded data, not from requestTime.
        repository.storeSettings(
            rangeType = period,
            comparePeriod = comparisonPeriod,
            endTimestamp = newDetails.lastUpdatedMillis
        )

        val startTime = newDetails.startTime
        val lastUpdated = newDetails.lastUpdatedMillis
        val timeScale = newDetails.period
        // The items depend on the freshly loaded range, so they are built after the load rather
        // than from the old state.
        val comparisonPeriods = viewModel.buildComparisonItems(period, startTime, lastUpdated, timeScale)

        viewModel.isLoading = false
        viewModel.updateState {
            copy(
                loadingState = LoadingMode.NONE,
                selectedPeriod = period,
                selectedComparisonPeriod = comparisonPeriod,
                comparisonPeriods = comparisonPeriods,
                data = newDetails,
            )
        }
    }
}
