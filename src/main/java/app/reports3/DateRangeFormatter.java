/*
 * Turns a pair of epoch-second instants into a display range in the provider's time zone. The end
 * is treated as exclusive, so the last shown day is the day before it. formatRange picks a pattern
 * for the start that drops the parts the start shares with that last day, then joins both parts
 * with an em dash.
 */
package app.reports3;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import app.timezone.TimeZoneHolder;

public class DateRangeFormatter {
    public final TimeZoneHolder.TimeZoneProvider zoneProvider;

    public DateRangeFormatter(TimeZoneHolder.TimeZoneProvider timeZoneProvider) {
        this.zoneProvider = timeZoneProvider;
    }

    /**
     * Reads seconds, not milliseconds. The provider must be a DefaultTimeZoneProvider for the cast
     * to succeed.
     */
    public final LocalDateTime toLocalDateTime(long j) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(j), ((TimeZoneHolder.DefaultTimeZoneProvider) this.zoneProvider).getTimeZone().toZoneId());
    }

    public LocalDateTime previousDay(long j) {
        return toLocalDateTime(j).minusDays(1);
    }

    public final String formatRange(long j, long j2, ReportsTimescale reportsTimescale) {
        String str;
        String str2;
        LocalDateTime localDateTime = toLocalDateTime(j);
        // Example: a start on day 3 and an end on day 10 of the same month give a last day of 9.
        // The start then prints just "3", and the result is "3 — " followed by day 9 with its
        // month and year.
        LocalDateTime previousDay = previousDay(j2);
        ReportsTimescale reportsTimescale2 = ReportsTimescale.MONTH;
        // The start is shortened by the parts it shares with the end; a single day has no start part.
        if (reportsTimescale == reportsTimescale2) {
            str = "MMM yyyy";
        } else if (localDateTime.getYear() == previousDay.getYear() && localDateTime.getMonth() == previousDay.getMonth() && localDateTime.getDayOfMonth() == previousDay.getDayOfMonth()) {
            str = null;
        } else if (localDateTime.getYear() == previousDay.getYear() && localDateTime.getMonth() == previousDay.getMonth()) {
            str = "d";
        } else if (localDateTime.getYear() == previousDay.getYear()) {
            str = "d MMM";
        } else {
            str = "d MMM yyyy";
        }
        switch (reportsTimescale) {
            case MONTH:
                str2 = "MMM yyyy";
                break;
            default:
                str2 = "d MMM yyyy";
                break;
        }
        // Month names come from the default locale, which DateTimeFormatter.ofPattern uses.
        String format = previousDay.format(DateTimeFormatter.ofPattern(str2));
        if (str != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(localDateTime.format(DateTimeFormatter.ofPattern(str)));
            sb.append(" \u2014 ");
            sb.append(format);
            return sb.toString();
        }
        return format;
    }
}
