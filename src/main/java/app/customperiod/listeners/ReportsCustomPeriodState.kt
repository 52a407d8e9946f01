package app.customperiod.listeners

import reports3.ReportsCustomPeriodUiData

/**
 * Both boundaries hold empty UI data until the view model's init replaces them.
 */
data class ReportsCustomPeriodState(
  val startData: ReportsCustomPeriodUiData = ReportsCustomPeriodUiData(),
  val endData: ReportsCustomPeriodUiData = ReportsCustomPeriodUiData()
)
