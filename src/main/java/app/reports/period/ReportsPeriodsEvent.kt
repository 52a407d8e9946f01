package app.reports.period

/** An event that the report periods screen's loader posts to the screen. */
abstract class ReportsPeriodsEvent
