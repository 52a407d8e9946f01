/*
 * State holder for the latest reports periods result.
 */
package app.reports.period

import app.core2.StateViewModel
import app.reports7.ReportsPeriodsResult

internal class ReportsPeriodsStore : StateViewModel<ReportsPeriodsResult>()
