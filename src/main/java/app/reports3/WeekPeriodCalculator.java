/*
 * Resolves the moment for a week-scale period from an epoch-second time in the provider's zone.
 * The current period returns the input unchanged, or the start of tomorrow when the input lies
 * past it. The previous and next periods shift by one week, then move forward to the first day of
 * a week.
 */
package app.reports3;

import java.time.DayOfWeek;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;

import app.timezone.TimeZoneHolder;

import kotlin.NoWhenBranchMatchedException;

public final class WeekPeriodCalculator extends PeriodCalculator {
    public final ZonedDateTime resolveWeekPeriod(long j, PeriodOffset periodOffset) {
        DayOfWeek dayOfWeek;
        ZonedDateTime zonedDateTime;
        ZonedDateTime minusWeeks;
        ZonedDateTime zonedDateTime2 = toZonedDateTime(j);
        // Only CURRENT_PERIOD is clamped, so a future time with another offset is still shifted.
        if (zonedDateTime2.compareTo(tomorrowStart()) > 0 && periodOffset == PeriodOffset.CURRENT_PERIOD) {
            return tomorrowStart();
        }
        switch (periodOffset) {
            case CURRENT_PERIOD:
                minusWeeks = zonedDateTime2;
                break;
            case PREV_PERIOD:
                minusWeeks = zonedDateTime2.minusWeeks(1);
                break;
            case NEXT_PERIOD:
                minusWeeks = zonedDateTime2.plusWeeks(1);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The week starts on Sunday when the calendar says so, otherwise on Monday.
        if (Calendar.getInstance(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone()).getFirstDayOfWeek() == Calendar.SUNDAY) {
            dayOfWeek = DayOfWeek.SUNDAY;
        } else {
            dayOfWeek = DayOfWeek.MONDAY;
        }
        // Example with Monday as the first day: a Wednesday with PREV_PERIOD goes back to the
        // previous Wednesday, then forward to the Monday of the input's own week. With NEXT_PERIOD
        // it lands on the Monday after the following Wednesday. A day that is already the week
        // start stays unchanged.
        if (periodOffset != PeriodOffset.CURRENT_PERIOD && minusWeeks.getDayOfWeek() != dayOfWeek) {
            zonedDateTime = minusWeeks.with(TemporalAdjusters.next(dayOfWeek));
        } else if (periodOffset != PeriodOffset.CURRENT_PERIOD && minusWeeks.getDayOfWeek() == dayOfWeek) {
            zonedDateTime = minusWeeks.with(TemporalAdjusters.previousOrSame(dayOfWeek));
        } else {
            zonedDateTime = zonedDateTime2;
        }
        return zonedDateTime;
    }

    public WeekPeriodCalculator(TimeZoneHolder.TimeZoneProvider timeZoneProvider) {
        super(timeZoneProvider);
    }
}
