/*
 * Shared base for the month and week calculators, holding the time-zone provider that both use.
 * toZonedDateTime reads epoch seconds into that zone. tomorrowStart gives the first moment of the
 * next local date, taken from the current clock.
 */
package app.reports3;

import java.util.concurrent.TimeUnit;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;

import app.timezone.TimeZoneHolder;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class PeriodCalculator {
    public final TimeZoneHolder.TimeZoneProvider zoneProvider;

    public PeriodCalculator(TimeZoneHolder.TimeZoneProvider timeZoneProvider) {
        this.zoneProvider = timeZoneProvider;
    }

    public final ZonedDateTime tomorrowStart() {
        // The provider must be a DefaultTimeZoneProvider for these casts to succeed.
        return LocalDate.now(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone().toZoneId()).plusDays(1).atStartOfDay(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone().toZoneId());
    }

    public final ZonedDateTime toZonedDateTime(long j) {
        Duration.Companion companion = Duration.Companion;
        return Instant.ofEpochMilli(TimeUnit.SECONDS.toMillis(j)).atZone(((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone().toZoneId());
    }
}
