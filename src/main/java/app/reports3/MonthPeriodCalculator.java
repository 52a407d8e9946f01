/*
 * Resolves the moment for a month-scale period from an epoch-second time in the provider's zone.
 * Any time later than the start of tomorrow is clamped to that start. Otherwise the time is kept,
 * or moved by exactly one day for the previous or next offset.
 */
package app.reports3;

import java.time.ZonedDateTime;

import app.timezone.TimeZoneHolder;

import kotlin.NoWhenBranchMatchedException;

public final class MonthPeriodCalculator extends PeriodCalculator {
    public final ZonedDateTime resolveMonthPeriod(long j, PeriodOffset periodOffset) {
        ZonedDateTime zonedDateTime;
        ZonedDateTime zonedDateTime2 = toZonedDateTime(j);
        // tomorrowStart reads the clock on each call, so the comparison and the returned value
        // come from separate reads.
        if (zonedDateTime2.compareTo(tomorrowStart()) > 0) {
            return tomorrowStart();
        }
        switch (periodOffset) {
            case CURRENT_PERIOD:
                zonedDateTime = zonedDateTime2;
                break;
            case PREV_PERIOD:
                zonedDateTime = zonedDateTime2.minusDays(1);
                break;
            case NEXT_PERIOD:
                zonedDateTime = zonedDateTime2.plusDays(1);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return zonedDateTime;
    }

    public MonthPeriodCalculator(TimeZoneHolder.TimeZoneProvider timeZoneProvider) {
        super(timeZoneProvider);
    }
}
