package app.customperiod.listeners

import app.time.TimestampFormatter
import reports.dates.PeriodBoundary
import java.util.Date

/**
 * Constraint bounds are epoch milliseconds; registrationDate is null when unknown.
 */
internal data class ShowRangeCalendar(
  val type: PeriodBoundary,
  val timestamp: Long,
  val constraintStartDate: Long,
  val constraintEndDate: Long,
  val registrationDate: Date?
) : ReportsCustomPeriodEffect() {

  /**
   * Only timestamp is formatted readably; the constraint bounds stay raw milliseconds.
   */
  override fun toString(): String {
    return "ShowRangeCalendar(type=$type, timestamp=${TimestampFormatter.format(timestamp)}, " +
      "constraintStartDate=$constraintStartDate, constraintEndDate=$constraintEndDate, " +
      "registrationDate=$registrationDate)"
  }
}
