/*
 * Holds a preset period with its start and end dates; equality and hash cover all three fields,
 * and Defaults names LIFETIME as the default period.
 */
package app.datefilter

import java.util.Date

data class TimeRange(
    @JvmField val period: DateRangePeriod,
    @JvmField val fromDate: Date,
    @JvmField val toDate: Date,
) {
    override fun equals(other: Any?): Boolean =
        other is TimeRange &&
            fromDate == other.fromDate &&
            toDate == other.toDate &&
            period == other.period

    override fun hashCode(): Int = period.hashCode() + (toDate.hashCode() + fromDate.hashCode())

    object Defaults {
        @JvmField val defaultPeriod = DateRangePeriod.LIFETIME
    }
}
