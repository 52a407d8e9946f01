/*
 * Named date-range presets, with LIFETIME and CUSTOM alongside the calendar periods.
 */
package app.datefilter

enum class DateRangePeriod {
    TODAY, THIS_WEEK, THIS_MONTH, THIS_YEAR, LAST_SEVEN_DAYS, LAST_THIRTY_DAYS, LIFETIME, CUSTOM
}
