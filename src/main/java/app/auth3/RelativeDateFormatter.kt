package app.auth3

import java.util.Date

/** Formats the app's dates and times by the store's settings, and tells how many days lie between a date and today. */
interface RelativeDateFormatter {

    fun formatTime(date: Date?): String

    fun formatTimeUs(date: Date): String

    fun formatDateDefault(date: Date): String

    fun formatDateInAppZone(date: Date?): String

    fun formatWeekday(date: Date?): String

    fun formatShortDate(date: Date?): String

    fun describeDaysFromNow(date: Date): RelativeDay

    fun describeDaysAgo(date: Date): RelativeDay

    /** The number of days before today ([days], negative for the future) and its label, such as "Yesterday" (null past 3 days). */
    data class RelativeDay(val days: Int, val text: String?)
}
