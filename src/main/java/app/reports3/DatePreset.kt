/*
 * Named date ranges a report can be set to, including CUSTOM.
 */
package app.reports3

enum class DatePreset {
    TODAY,
    THIS_WEEK,
    THIS_MONTH,
    THIS_YEAR,
    LAST_SEVEN_DAYS,
    LAST_THIRTY_DAYS,
    CUSTOM
}
