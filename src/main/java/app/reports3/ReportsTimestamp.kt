package app.reports3

/** A point in time of a report period, in milliseconds, as the report settings give it. */
typealias ReportsTimestamp = Long
