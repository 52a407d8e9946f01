package dates

import java.util.Calendar
import java.util.Date

/**
 * The day bounds that the order date filters use, on the device's clock and time zone: a day starts at
 * 00:00:00.000 and ends at 23:59:59.999.
 */
object Clock {

    @JvmStatic
    fun currentDate(): Date = Date()

    @JvmStatic
    fun startOfToday(): Date = startOfDayOffset(0)

    @JvmStatic
    fun endOfToday(): Date = endOfDayOffset(0)

    /** The start of the day [days] days from today (negative: in the past). */
    @JvmStatic
    fun startOfDayOffset(days: Int): Date = dayOffset(days).apply { startOfDay(this) }.time

    /** The end of the day [days] days from today. */
    @JvmStatic
    fun endOfDayOffset(days: Int): Date = dayOffset(days).apply { normalizeCalendar(this) }.time

    /** The start of today's day with [field] set to [value]: startOfField(Calendar.DAY_OF_MONTH, 1) is the month's start. */
    @JvmStatic
    fun startOfField(field: Int, value: Int): Date = dayOffset(0).apply {
        set(field, value)
        startOfDay(this)
    }.time

    /** Moves the calendar to the end of its day. */
    @JvmStatic
    fun normalizeCalendar(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
    }

    private fun startOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    private fun dayOffset(days: Int): Calendar = Calendar.getInstance().apply {
        time = currentDate()
        add(Calendar.DAY_OF_YEAR, days)
    }
}
