/*
 * Turns each custom period emitted by the provider into a reports period result and posts it to
 * the fragment's periods view model as a command. Collection runs only while the owner is at least
 * STARTED; repeatOnLifecycle cancels it on stop and restarts it on the next start, and load
 * suspends until the owner is destroyed.
 */
package app.reports.period

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.customperiod.listeners.ReportsCustomPeriodViewModelProvider
import app.reports.model.ReportsDashboardPeriodsDate
import app.reports3.DatePreset
import app.reports3.ReportsTimescale
import app.reports7.ReportsPeriodsResult
import com.ecwid.android.impl.period.ui.ReportsPeriodsFragment
import reports.dates.CustomPeriod

internal class ReportsPeriodsLoader(
    private val owner: LifecycleOwner,
    private val viewModel: ReportsCustomPeriodViewModelProvider,
    private val fragment: ReportsPeriodsFragment,
) {

    suspend fun load() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.customPeriods().collect {
                val customPeriod: CustomPeriod = it

                // Read afresh on every emission, so each result goes to whatever this returns at
                // that moment.
                val dataSource = fragment.periodsViewModel.value

                val startTime = customPeriod.startTimestamp
                val finishTime = customPeriod.endTimestamp

                // Periods shorter than three days are shown hour by hour
                val timescale = with(dataSource.dateFormatter) {
                    if (daysBetween(startTime, finishTime) < 3L) {
                        ReportsTimescale.HOUR
                    } else {
                        ReportsTimescale.DAY
                    }
                }

                // Range runs from the start of the first day to the start of the day after the
                // last, so the finish day counts in full; a period starting and ending on the same
                // day covers exactly that one day.
                val dates = with(dataSource.dateFormatter) {
                    ReportsDashboardPeriodsDate(
                        startOfDay(startTime)
                            .toEpochSecond(),
                        startOfDay(finishTime)
                            .plusDays(1L)
                            .toEpochSecond(),
                    )
                }

                val result = ReportsPeriodsResult(
                    selectedPeriod = DatePreset.CUSTOM,
                    timeScale = timescale,
                    dates = dates,
                )
                dataSource.postCommand(SendReportsPeriodsResult(result))
            }
        }
    }

}
