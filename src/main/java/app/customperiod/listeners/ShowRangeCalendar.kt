/*
 * Command to open a date picker for one boundary, carrying its current timestamp and the lower and
 * upper limits in epoch millis, plus the registration date.
 */
package app.customperiod.listeners

import app.time.TimestampFormatter
import reports.dates.PeriodBoundary
import java.util.Date

internal data class ShowRangeCalendar(
  val boundary: PeriodBoundary,
  val timestamp: Long,
  val constraintStartDate: Long,
  val constraintEndDate: Long,
  val registrationDate: Date?
) : ReportsCustomPeriodEffect() {

  /** The day the calendar opens on: the boundary's current timestamp. */
  val selection: Long get() = timestamp

  /**
   * Only the timestamp goes through TimestampFormatter; the limits are printed as raw millis.
   */
  override fun toString(): String {
    return "ShowRangeCalendar(type=$boundary, timestamp=${TimestampFormatter.format(timestamp)}, " +
      "constraintStartDate=$constraintStartDate, constraintEndDate=$constraintEndDate, " +
      "registrationDate=$registrationDate)"
  }
}
