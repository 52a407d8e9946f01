/*
 * Gives the start date of a report period. A supplied timestamp is cut to midnight UTC of its day.
 * A missing one falls back to today, converted by ReportPeriodUtils with the provider's time zone.
 */
package reports.dates;

import app.reports.period2.ReportPeriodUtils;
import app.timezone.TimeZoneHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class PeriodDateResolver {
    public final TimeZoneHolder.TimeZoneProvider settings;

    public PeriodDateResolver(TimeZoneHolder.TimeZoneProvider settings) {
        this.settings = settings;
    }

    public Date resolveStartDate(Long timestamp) {
        if (timestamp != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.setTime(new Date(timestamp.longValue()));
            // Fields 11 to 14 are hour of day, minute, second and millisecond. Zeroing them turns
            // 15:30 UTC into 00:00 UTC of the same day.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            return calendar.getTime();
        }
        // The provider must be a DefaultTimeZoneProvider for this cast to succeed.
        return ReportPeriodUtils.toUtcMidnight(new Date(), ((TimeZoneHolder.DefaultTimeZoneProvider) this.settings).getTimeZone());
    }
}
