/*
 * Helpers for report periods: one maps a comparison period to its fixed string key, and the other
 * turns a date into midnight UTC of the calendar day that date falls on in a given time zone.
 */
package app.reports.period2;

import app.reports3.ComparePeriod;

import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;

public final class ReportPeriodUtils {
    /**
     * A ComparePeriod value not listed here throws NoWhenBranchMatchedException.
     */
    public static final String periodKey(ComparePeriod comparePeriod) {
        switch (comparePeriod) {
            case PREVIOUS_PERIOD:
                return "previousPeriod";
            case PREVIOUS_WEEK:
                return "similarPeriodInPreviousWeek";
            case PREVIOUS_MONTH:
                return "similarPeriodInPreviousMonth";
            case PREVIOUS_YEAR:
                return "similarPeriodInPreviousYear";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final Date toUtcMidnight(Date date, TimeZone timeZone) {
        // Only the calendar day in the given zone is kept; the time of day is dropped and the day
        // is rebuilt in UTC.
        Date dateCopy = new Date(date.getTime());
        ZonedDateTime atZone = dateCopy.toInstant().atZone(timeZone.toZoneId());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The fields are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND,
        // and the month is lowered by one because Calendar counts months from 0. Example: 23:30 on
        // day 5 in UTC-2 is already day 6 in UTC, yet the result is 00:00 UTC on day 5.
        calendar.set(1, atZone.getYear());
        calendar.set(2, atZone.getMonthValue() - 1);
        calendar.set(5, atZone.getDayOfMonth());
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Date time = calendar.getTime();
        return time;
    }
}
