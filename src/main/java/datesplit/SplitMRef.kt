/*
 * Wraps DateHelper.splitM as a two-argument function object taking a TimeRange and an Int.
 */
package datesplit

import app.datefilter.TimeRange

internal class SplitMRef(private val receiver: DateHelper) : (TimeRange, Int) -> Any? {
    override fun invoke(p1: TimeRange, p2: Int) = receiver.splitM(p1, p2)
}
