/*
 * Two values marking the START or END edge of a period.
 */
package reports.dates

enum class PeriodBoundary {
    START,
    END,
}
