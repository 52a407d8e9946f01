/*
 * Event carrying a finished periods result, posted by the loader.
 */
package app.reports.period

import app.reports7.ReportsPeriodsResult

data class SendReportsPeriodsResult(val result: ReportsPeriodsResult) : ReportsPeriodsEvent()
