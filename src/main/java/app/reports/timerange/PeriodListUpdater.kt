/*
 * Puts range at index pos + 1, inserting it when oldRange is null and otherwise replacing the
 * element already there.
 */
package app.reports.timerange

import app.datefilter.TimeRange

internal class PeriodListUpdater(
    private val oldRange: TimeRange?,
    private val pos: Int,
    private val range: TimeRange
) : (MutableList<TimeRange>) -> Unit {
    override fun invoke(list: MutableList<TimeRange>) {
        if (oldRange == null) list.add(pos + 1, range)
        else list[pos + 1] = range
    }
}
