/*
 * Formats dates, times and day distances, using date and time patterns that applySettings takes
 * from the account settings. The methods differ in time zone: formatWithPattern and the methods
 * built on it use the app zone from TimeZoneHolder; formatDateSystem and formatTimeUs use the
 * device default zone; formatShortDate sets none. A new SimpleDateFormat is made on each call, so
 * no formatter object is shared between calls.
 */
package app.format3

import app.auth3.RelativeDateFormatter
import app.core2.DateUtils2
import app.core2.TextUtils2
import app.di10.AppResources
import app.format2.SettingsAwareListener
import app.timezone.TimeZoneHolder
import hg.StringResources
import app.profile3.AccountSettings
import network.DateFormat2
import app.profile3.TimeFormat
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter : SettingsAwareListener<Date?>(), RelativeDateFormatter {

  /**
   * These defaults apply until applySettings runs.
   */
  private var datePattern: String = DateFormat2.DD_MM_YYYY.format
  private var timePattern: String = TimeFormat.HH12_MM_COLON.format

  init {
    register()
  }

  override fun applySettings(settings: AccountSettings) {
    datePattern = settings.dateFormat.format
    timePattern = settings.timeFormat.format
  }

  private fun formatWithPattern(pattern: String, date: Date?): String {
    val timeZone = TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.getTimeZone()
    return SimpleDateFormat(pattern, Locale.getDefault()).apply {
      this.timeZone = timeZone
    }.format(date)
  }

  fun formatDateSystem(date: Date): String {
    val timeZone = TimeZone.getDefault()
    return SimpleDateFormat(datePattern, Locale.getDefault()).apply {
      this.timeZone = timeZone
    }.format(date)
  }

  override fun formatTime(date: Date?): String {
    return formatWithPattern(timePattern, date)
  }

  override fun formatTimeUs(date: Date): String {
    return SimpleDateFormat(timePattern, Locale.US).apply {
      this.timeZone = TimeZone.getDefault()
    }.format(date)
  }

  override fun formatDateDefault(date: Date): String {
    return formatDateSystem(date)
  }

  override fun formatDateInAppZone(date: Date?): String {
    return formatWithPattern(datePattern, date)
  }

  override fun formatWeekday(date: Date?): String {
    // Lowercases the weekday name and then capitalises its first letter, so the casing is the same
    // whatever the locale returns.
    return TextUtils2.toLowerCaseLocale(formatWithPattern("EEEE", date)).capitalize(Locale.getDefault())
  }

  override fun formatShortDate(date: Date?): String {
    // Russian puts the day before the month; with no time zone set, the JVM default zone applies.
    val shortDatePattern = if (Locale.getDefault().language == "ru") "dd MMM" else "MMM dd"
    return SimpleDateFormat(shortDatePattern, Locale.getDefault()).format(date)
  }

  override fun describeDaysFromNow(date: Date): RelativeDateFormatter.RelativeDay {
    val currentDate = Date()
    val zone = DateTimeZone.forTimeZone(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.getTimeZone())
    // Counts calendar days in the app zone, not 24-hour spans: a date at 23:00 yesterday, seen at
    // 01:00 today, gives 1. Past dates give positive values.
    val days = Days.daysBetween(DateTime(date, zone).toLocalDate(), DateTime(currentDate, zone).toLocalDate()).days
    return RelativeDateFormatter.RelativeDay(days, dayIntervalLabel(days))
  }

  override fun describeDaysAgo(date: Date): RelativeDateFormatter.RelativeDay {
    val days = DateUtils2.daysBetweenDates(date, Date())
    return RelativeDateFormatter.RelativeDay(days, dayIntervalLabel(days))
  }

  /**
   * Only differences 0 to 3 get labels; larger and negative ones give null.
   */
  private fun dayIntervalLabel(daysDiff: Int): String? {
    return when (daysDiff) {
      0 -> AppResources.context.getString(StringResources.days_interval_today)
      1 -> AppResources.context.getString(StringResources.days_interval_yesterday)
      2 -> AppResources.context.getString(StringResources.days_interval_2_days_ago)
      3 -> AppResources.context.getString(StringResources.days_interval_3_days_ago)
      else -> null
    }
  }
}
