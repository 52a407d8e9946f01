/*
 * Holds both ends of a custom report period, each defaulting to an empty
 * ReportsCustomPeriodUiData.
 */
package app.customperiod.listeners

import reports3.ReportsCustomPeriodUiData

data class ReportsCustomPeriodState(
  @JvmField val startData: ReportsCustomPeriodUiData = ReportsCustomPeriodUiData(),
  @JvmField val endData: ReportsCustomPeriodUiData = ReportsCustomPeriodUiData()
)
