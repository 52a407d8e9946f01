/*
 * Loads report data for the custom range held on the view model and writes the result back. It
 * marks loading, fetches on the repository dispatcher against the previous period, and replaces
 * customStart and customEnd with values taken from the result. It then saves them as a CUSTOM
 * range, builds the comparison items and publishes the new state.
 */
package app.reports2

import reports2.LoadingMode
import reports2.ReportsConfig
import app.reports3.ComparePeriod
import app.reports3.PeriodOffset
import app.reports3.ReportsPeriod
import kotlinx.coroutines.withContext
import report.data.loadPeriodOffset

internal suspend fun <T : ReportsConfig> ReportsViewModel<T>.loadReportsCoroutine(
    loadingType: LoadingMode,
    showLoadingBar: Boolean,
    periodOffset: PeriodOffset,
    forceRefresh: Boolean
) {
    updateLoadState(loadingType = loadingType, showLoadingBar = showLoadingBar)

    val startTime = customStart
    val endTime = customEnd
    val data = withContext(repository.dispatcher) {
        repository.loadPeriodOffset(
            startTime,
            endTime,
            periodOffset,
            ComparePeriod.PREVIOUS_PERIOD,
            forceRefresh
        )
    }

    // The new bounds come from the loaded data's start and last-updated times, not from the
    // requested range, so a later load starts from these values.
    customStart = timeConverter.dayStartMillis(data.getStartTime())
    customEnd = timeConverter.previousDayStartMillis(data.getLastUpdatedMillis())

    repository.storeSettings(
        rangeType = ReportsPeriod.CUSTOM,
        comparePeriod = state.selectedComparisonPeriod,
        customStartTimestamp = customStart,
        customEndTimestamp = customEnd
    )

    // Build the comparison dropdown items
    val comparisonPeriods =
        buildComparisonItems(
            ReportsPeriod.CUSTOM,
            data.getStartTime(),
            data.getLastUpdatedMillis(),
            data.getPeriod()
        )

    // Cleared before updateState, so the flag and loadingState both end in the not-loading state
    // together.
    isLoading = false
    updateState {
        copy(
            loadingState = LoadingMode.NONE,
            selectedPeriod = ReportsPeriod.CUSTOM,
            comparisonPeriods = comparisonPeriods,
            data = data
        )
    }
}
