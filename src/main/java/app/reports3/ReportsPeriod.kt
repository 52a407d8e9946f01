/*
 * The empty companion object gives extension members a ReportsPeriod.Companion receiver.
 */
package app.reports3

enum class ReportsPeriod {
    DAY, WEEK, MONTH, YEAR, CUSTOM;

    companion object
}
