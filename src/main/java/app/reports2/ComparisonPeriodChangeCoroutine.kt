/*
 * Switches the comparison period a report is compared against, picked by its position in the list
 * for the selected period. History is cleared first, the new data is loaded on the repository's
 * dispatcher, the change is tracked and saved, and only then is state replaced in one copy. A pick
 * equal to the current selection stops right after clearing history, without loading.
 */
package app.reports2

import app.reports3.ComparePeriod
import app.reports3.PeriodOffset
import kotlinx.coroutines.withContext
import report.data.loadRangeData
import reports2.LoadingMode
import reports2.ReportsConfig

internal class ComparisonPeriodChangeCoroutine<T : ReportsConfig>(
    private val viewModel: ReportsViewModel<T>,
    private val position: Int
) {
    suspend operator fun invoke() {
        viewModel.clearHistory()

        val currentState = viewModel.state
        // position must be a valid index into the periods returned for the currently selected
        // period.
        val comparePeriod = ComparePeriod.getComparePeriods(currentState.selectedPeriod)[position]
        if (comparePeriod == currentState.selectedComparisonPeriod) return

        viewModel.updateLoadState(LoadingMode.PROGRESS_BAR, true)

        val periodType = currentState.selectedPeriod

        val repository = viewModel.repository
        val newDetails = withContext(repository.dispatcher) {
            repository.loadRangeData(
                rangeType = periodType,
                timestamp = currentState.data.lastUpdatedMillis,
                periodOffset = PeriodOffset.CURRENT_PERIOD,
                filter = comparePeriod,
                withComparison = false
            )
        }

        // Read before updateState below, so this is still the previous selection for the event.
        val oldComparePeriod = viewModel.state.selectedComparisonPeriod
        val reportAnalytics = viewModel.analytics
        reportAnalytics.analytics.trackGlobalEvent(
            "reports_comparison_period_changed",
            "screen_name" to reportAnalytics.reportTypeName(viewModel.screen),
            "old_period" to reportAnalytics.comparisonPeriodName(oldComparePeriod),
            "new_period" to reportAnalytics.comparisonPeriodName(comparePeriod)
        )

        repository.storeSettings(
            rangeType = viewModel.state.selectedPeriod,
            comparePeriod = comparePeriod,
            endTimestamp = newDetails.lastUpdatedMillis
        )

        // Cleared together with loadingState NONE, so a pending progress delay sees the load as
        // finished.
        viewModel.isLoading = false
        viewModel.updateState {
            copy(
                loadingState = LoadingMode.NONE,
                selectedComparisonPeriod = comparePeriod,
                data = newDetails,
            )
        }
    }
}
