/*
 * Date arithmetic for report periods: stepping a date-time back by one period, and counting
 * calendar days between two epoch-second timestamps in the configured zone. shiftPeriod is static
 * and reads no fields. daysBetween reads the zone through zoneSource, which must be a
 * TimeZoneHolder.DefaultTimeZoneProvider, or the cast throws ClassCastException.
 */
package app.reports.dates;

import java.util.concurrent.TimeUnit;
import app.reports3.DateRangeFormatter;
import app.reports3.ReportsPeriod;
import app.timezone.TimeZoneHolder;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class PeriodCalculator {
    public final DateRangeFormatter api;
    public final TimeZoneHolder.TimeZoneProvider zoneSource;

    public PeriodCalculator(TimeZoneHolder.TimeZoneProvider zoneSource, DateRangeFormatter api) {
        this.zoneSource = zoneSource;
        this.api = api;
    }

    /**
     * DAY, WEEK and YEAR step back one unit and ignore days. MONTH and CUSTOM step back by the
     * caller's day count: days=30 moves the value 30 calendar days earlier at the same local time
     * of day. Any other constant throws NoWhenBranchMatchedException.
     */
    public static ZonedDateTime shiftPeriod(ReportsPeriod reportsPeriod, ZonedDateTime zonedDateTime, long days) {
        switch (reportsPeriod) {
            case DAY:
                return zonedDateTime.minusDays(1L);
            case WEEK:
                return zonedDateTime.minusWeeks(1L);
            case YEAR:
                return zonedDateTime.minusYears(1L);
            case MONTH:
            case CUSTOM:
                return zonedDateTime.minusDays(days);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Both timestamps are epoch seconds. Each becomes a local date in the same zone, and whole
     * date boundaries are counted between them. So 23:00 and 01:00 on the next day give 1, the
     * same date gives 0, and an end earlier than the start gives a negative count.
     */
    public final long daysBetween(long startTimeStamp, long endTimeStamp) {
        LocalDate localDate = Instant.ofEpochMilli(TimeUnit.SECONDS.toMillis(startTimeStamp))
                .atZone(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneSource).getTimeZone().toZoneId()).toLocalDate();
        return ChronoUnit.DAYS.between(localDate, Instant.ofEpochMilli(TimeUnit.SECONDS.toMillis(endTimeStamp))
                .atZone(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneSource).getTimeZone().toZoneId()).toLocalDate());
    }
}
