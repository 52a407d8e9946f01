/*
 * Pairs each timescale with a string value, and WEEK and DAY both carry "day".
 */
package app.reports3

enum class ReportsTimescale(val timescaleValue: String) {
    HOUR("hour"), DAY("day"), WEEK("day"), MONTH("month")

}
