/*
 * Stores range at index pos, inserting it when oldRange is null and otherwise replacing the
 * element already there.
 */
package app.reports.timerange

import app.datefilter.TimeRange

internal class PeriodListSetter(
    private val oldRange: TimeRange?,
    private val pos: Int,
    private val range: TimeRange
) : (MutableList<TimeRange>) -> Unit {
    override fun invoke(list: MutableList<TimeRange>) {
        if (oldRange == null) list.add(pos, range)
        else list[pos] = range
    }
}
