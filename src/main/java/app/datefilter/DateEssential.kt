/*
 * Holds a time zone and a locale, and tells whether that locale's week starts on Sunday.
 */
package app.datefilter

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class DateEssential(
    val timeZone: TimeZone,
    val locale: Locale,
) {
    fun startsOnSunday() = Calendar.getInstance(locale).firstDayOfWeek == Calendar.SUNDAY
}
