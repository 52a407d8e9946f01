package app.customperiod.listeners

import app.core2.ResultViewModel
import reports.dates.CustomPeriod

/**
 * Holds a CustomPeriod result and adds nothing to ResultViewModel.
 */
internal class ReportsCustomPeriodViewModelProvider : ResultViewModel<CustomPeriod>()
