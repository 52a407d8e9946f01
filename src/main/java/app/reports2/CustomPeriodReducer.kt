/*
 * Reducer that sets the chosen period and comparison period on a report state and flags a custom
 * range only for CUSTOM; for example, MONTH leaves isCustomPeriodSelected false.
 */
package app.reports2

import app.reports3.ComparePeriod
import app.reports3.ReportsPeriod
import reports2.ReportsConfig

class CustomPeriodReducer(private val period: ReportsPeriod, private val comparisonPeriod: ComparePeriod) :
    Function1<ReportDetailsState<ReportsConfig>, ReportDetailsState<ReportsConfig>> {
    override fun invoke(state: ReportDetailsState<ReportsConfig>): ReportDetailsState<ReportsConfig> {

        return state.copy(
            selectedPeriod = period,
            selectedComparisonPeriod = comparisonPeriod,
            isCustomPeriodSelected = period == ReportsPeriod.CUSTOM,
        )
    }
}
