/*
 * Wraps DateHelper.splitL as a two-argument function object taking a TimeRange and an Int.
 */
package datesplit

import app.datefilter.TimeRange

internal class SplitLRef(private val receiver: DateHelper) : (TimeRange, Int) -> Any? {
    override fun invoke(p1: TimeRange, p2: Int) = receiver.splitL(p1, p2)
}
