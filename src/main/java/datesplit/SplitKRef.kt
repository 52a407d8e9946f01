/*
 * Wraps DateHelper.splitK as a two-argument function object taking a TimeRange and an Int.
 */
package datesplit

import app.datefilter.TimeRange

internal class SplitKRef(private val receiver: DateHelper) : (TimeRange, Int) -> Any? {
    override fun invoke(p1: TimeRange, p2: Int) = receiver.splitK(p1, p2)
}
