/*
 * Computes day-based instants and counts in the provider's time zone. The unit differs by method:
 * startOfDay and daysBetween take epoch milliseconds. toZonedDateTime, previousDayStartMillis and
 * dayStartMillis take epoch seconds, and the last two return milliseconds.
 */
package app.reports3;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.timezone.TimeZoneHolder;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public class DayBoundaries {
    public final TimeZoneHolder.TimeZoneProvider zoneProvider;

    public DayBoundaries(TimeZoneHolder.TimeZoneProvider timeZoneProvider) {
        this.zoneProvider = timeZoneProvider;
    }

    public final ZonedDateTime startOfDay(long j) {
        // Keeps only the local date of the instant, then takes that date's first moment in the
        // zone. atStartOfDay moves past a gap when midnight does not exist there.
        return new Date(j).toInstant().atZone(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone().toZoneId()).toLocalDate().atStartOfDay(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone().toZoneId());
    }

    public final ZonedDateTime toZonedDateTime(long j) {
        Duration.Companion companion = Duration.Companion;
        return Instant.ofEpochMilli(TimeUnit.SECONDS.toMillis(j)).atZone(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone().toZoneId());
    }

    public final long previousDayStartMillis(long j) {
        // minusDays moves one calendar day in the zone, so across a daylight-saving change the
        // result is 23 or 25 hours earlier.
        Date from = Date.from(toZonedDateTime(j).minusDays(1).toInstant());
        return from.getTime();
    }

    public final long dayStartMillis(long j) {
        // Only converts seconds to milliseconds through the zone and does not truncate to
        // midnight: an input of 90 gives 90000.
        Date from = Date.from(toZonedDateTime(j).toInstant());
        return from.getTime();
    }

    public final long daysBetween(long j, long j2) {
        // Counts calendar dates in the zone, not 24-hour spans: 23:59 and 00:01 on the next date
        // give 1.
        return ChronoUnit.DAYS.between(Instant.ofEpochMilli(j).atZone(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone().toZoneId()).toLocalDate(), Instant.ofEpochMilli(j2).atZone(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone().toZoneId()).toLocalDate());
    }

    public final ZonedDateTime tomorrowStart() {
        return LocalDate.now(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone().toZoneId()).plusDays(1).atStartOfDay(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone().toZoneId());
    }
}
