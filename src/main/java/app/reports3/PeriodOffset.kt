/*
 * Direction in which to move from the current report period.
 */
package app.reports3

enum class PeriodOffset {
    NEXT_PERIOD,
    CURRENT_PERIOD,
    PREV_PERIOD
}
