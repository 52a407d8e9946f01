package app.time

import app.datefilter.DateRangePeriod
import java.util.Calendar
import java.util.Date

/** The device's clock, in its own time zone: the time now, and where a date filter's period begins. */
class Clock {

    /** The start that a date filter takes when it is given none: [Companion.defaultStartDate]. */
    fun defaultStartDate(): Date = Companion.defaultStartDate()

    /** The end that a date filter takes when it is given none: [Companion.defaultEndDate]. */
    fun defaultEndDate(): Date = Companion.defaultEndDate()

    companion object {

        /** Midnight at the start of today, where a date range with no start of its own begins. */
        fun defaultStartDate(): Date = Calendar.getInstance().apply { toStartOfDay() }.time

        /** The last moment of today, where a date range with no end of its own ends. */
        fun defaultEndDate(): Date = Calendar.getInstance().apply {
            toStartOfDay()
            add(Calendar.DAY_OF_YEAR, 1)
            add(Calendar.MILLISECOND, -1)
        }.time

        @JvmStatic
        fun now(): Date = Date()

        /**
         * The first moment of [period] on this device: midnight of today, of this week's first day, of the month's
         * or the year's first day; the last seven or thirty days count today in and start at this time of day;
         * a lifetime starts at the epoch. A custom period has no start of its own.
         */
        @JvmStatic
        fun rangeStart(period: DateRangePeriod): Date {
            val calendar = Calendar.getInstance()
            when (period) {
                DateRangePeriod.TODAY -> calendar.toStartOfDay()
                DateRangePeriod.THIS_WEEK -> {
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                    calendar.toStartOfDay()
                }
                DateRangePeriod.THIS_MONTH -> {
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.toStartOfDay()
                }
                DateRangePeriod.THIS_YEAR -> {
                    calendar.set(Calendar.DAY_OF_YEAR, 1)
                    calendar.toStartOfDay()
                }
                DateRangePeriod.LAST_SEVEN_DAYS -> calendar.add(Calendar.DAY_OF_YEAR, -6)
                DateRangePeriod.LAST_THIRTY_DAYS -> calendar.add(Calendar.DAY_OF_YEAR, -29)
                DateRangePeriod.LIFETIME -> return Date(0L)
                else -> throw IllegalArgumentException("Unexpected period")
            }
            return calendar.time
        }

        private fun Calendar.toStartOfDay() {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}
