package app.customperiod.listeners

/** A one-off command from the custom period screen's view model to its sheet. */
sealed class ReportsCustomPeriodEffect
