/*
 * Holds the time-zone source that TimeAxisFormatter reads when it turns chart timestamps into
 * local times.
 */
package app.reports.dates;

import app.timezone.TimeZoneHolder;

public final class ChartTimeZoneProvider {
    public final TimeZoneHolder.TimeZoneProvider zoneSource;

    public ChartTimeZoneProvider(TimeZoneHolder.TimeZoneProvider zoneSource) {
        this.zoneSource = zoneSource;
    }
}
