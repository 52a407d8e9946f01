/*
 * Keeps the start and end of a custom report period as view model state and opens a calendar for
 * either end. The constructor turns both given timestamps into UTC midnights and labels them.
 * PeriodBoundaryHandler later replaces this state with picked dates. updateRange reads the state,
 * computes the calendar's limits and posts them as a ShowRangeCalendar command.
 */
package app.customperiod.listeners

import app.auth3.Analytics
import app.mvi.StateViewModel
import app.reports.period2.ReportPeriodUtils
import app.timezone.AppConfig
import app.timezone.TimeZoneHolder
import org.joda.time.DateTimeZone
import reports.dates.PeriodBoundary
import reports.dates.PeriodDateResolver
import reports3.ReportsCustomPeriodUiData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class ReportsCustomPeriodViewModel(
  private val dateFormatProvider: TimeZoneHolder.ConfigHook,
  @JvmField val timeZoneProvider: TimeZoneHolder.TimeZoneProvider,
  private val repository: Analytics,
  private val boundaryResolver: PeriodDateResolver,
  startDate: Long,
  endDate: Long
) : StateViewModel<ReportsCustomPeriodState, ReportsCustomPeriodEffect>() {

  init {
    val start = startOfDayMillis(startDate)
    val end = startOfDayMillis(endDate)
    updateState {
      ReportsCustomPeriodState(
        ReportsCustomPeriodUiData(start, formatDateLabel(start)),
        ReportsCustomPeriodUiData(end, formatDateLabel(end))
      )
    }
  }

  /**
   * Returns a pair of default ends; the init block sets the given dates through updateState.
   */
  override fun createInitialState(): ReportsCustomPeriodState {
    return ReportsCustomPeriodState()
  }

  /**
   * The user's country value is passed as the Locale's language argument, and no time zone is set,
   * so the JVM default zone applies.
   */
  fun formatDateLabel(timestamp: Long): String {
    val locale = Locale(AppConfig.userCountry)
    return SimpleDateFormat("d MMM y", locale).format(timestamp)
  }

  fun updateRange(boundary: PeriodBoundary) {
    val timeZone = TimeZone.getTimeZone("UTC")
    val timestamp = when (boundary) {
      PeriodBoundary.START -> state.startData.dateTimestamp
      PeriodBoundary.END -> state.endData.dateTimestamp
    }

    // The registration date cut to midnight in the device's default time zone, or null when the
    // account has none.
    val registrationDate = repository.getAccount().registrationDate?.let { date ->
      Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
      }.time
    }

    // Shift the start timestamp from UTC into the device's default time zone
    val startTimestamp = Date(state.startData.dateTimestamp).time
    // The offset difference is taken at the start itself; in UTC+3 it is 0 − 3 h, so the start
    // moves 3 hours later.
    val localStart = Date(
      startTimestamp - (DateTimeZone.forTimeZone(timeZone).getOffset(startTimestamp) -
        DateTimeZone.forTimeZone(TimeZone.getDefault()).getOffset(startTimestamp))
    ).time

    // Lower limit: for the start, the registration day when known; for the end, the resolved start
    // in local time.
    val startDate = when (boundary) {
      PeriodBoundary.START -> registrationDate ?: boundaryResolver.resolveStartDate(null)
      PeriodBoundary.END -> boundaryResolver.resolveStartDate(localStart)
    }

    val endDate: Date = when (boundary) {
      PeriodBoundary.START -> boundaryResolver.resolveStartDate(null)
      PeriodBoundary.END -> {
        val beginningDay = boundaryResolver.resolveStartDate(null)
        val now = boundaryResolver.resolveStartDate(localStart)
        val maxDate = Calendar.getInstance().apply {
          time = now
          add(Calendar.YEAR, 1)
        }.time
        // Keeps the earlier of the resolver's result for null and one year after the resolved
        // start, capping the range at a year past the start.
        if (maxDate >= beginningDay) beginningDay else maxDate
      }
    }

    postCommand(ShowRangeCalendar(boundary, timestamp, startDate.time, endDate.time, registrationDate))
  }

  /**
   * Zero is read as no date and replaced by the current moment; either way
   * ReportPeriodUtils.toUtcMidnight converts it in the provider's time zone.
   */
  private fun startOfDayMillis(epochMillis: Long): Long {
    return if (epochMillis == 0L) ReportPeriodUtils.toUtcMidnight(Date(), timeZoneProvider.getTimeZone()).time
    else ReportPeriodUtils.toUtcMidnight(Date(epochMillis), timeZoneProvider.getTimeZone()).time
  }
}
