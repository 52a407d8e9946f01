/*
 * Provides day-boundary helpers plus lazily built month, week and period calculators, all sharing
 * one zone provider.
 */
package app.reports3

import app.timezone.TimeZoneHolder
import app.timezone.TimeZoneHolder.TimeZoneProvider
import java.time.Instant
import java.util.Date
import kotlin.time.Duration.Companion.seconds

class TimeRangeProvider(zoneProvider: TimeZoneProvider) : DayBoundaries(zoneProvider) {

    /**
     * Each calculator is created on first access and then reused.
     */
    val metricsProvider by lazy { MonthPeriodCalculator(zoneProvider) }
    val clockProvider by lazy { WeekPeriodCalculator(zoneProvider) }
    val periodProvider by lazy { PeriodCalculator2(zoneProvider) }
    val zoneProvider2 by lazy { PeriodRangeCalculator(zoneProvider) }

    fun getStartOfDayMillis(timestamp: Long): Long {
        return Date.from(startOfDay(timestamp).toInstant()).time
    }

    /**
     * The argument is in epoch seconds, not milliseconds. Anything before tomorrow's start counts
     * as past, so a moment later today returns true.
     */
    fun isInPast(epochSeconds: Long): Boolean {
        val instant = Instant.ofEpochMilli(epochSeconds.seconds.inWholeMilliseconds)
        val zonedDateTime = instant.atZone((zoneProvider as TimeZoneHolder.DefaultTimeZoneProvider).timeZone.toZoneId())
        return zonedDateTime.isBefore(tomorrowStart())
    }
}
