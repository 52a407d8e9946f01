/*
 * Value pair of start and end Unix timestamps describing one reports dashboard period. Equality
 * compares both ends with UnixTimestamp.isEqual. The hash combines the two longs as 31 *
 * hash(start) + hash(end), and toString prints both ends through UnixTimestamp.format.
 */
package app.reports.model;

import text.StringConcat;

import app.reports3.UnixTimestamp;

public final class ReportsDashboardPeriodsDate {
    public final long startUnixTimestamp;
    public final long endUnixTimestamp;

    public ReportsDashboardPeriodsDate(long j, long j2) {
        this.startUnixTimestamp = j;
        this.endUnixTimestamp = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportsDashboardPeriodsDate)) {
            return false;
        }
        ReportsDashboardPeriodsDate reportsDashboardPeriodsDate = (ReportsDashboardPeriodsDate) obj;
        // A difference at either end makes the two periods unequal.
        if (!UnixTimestamp.isEqual(this.startUnixTimestamp, reportsDashboardPeriodsDate.startUnixTimestamp) || !UnixTimestamp.isEqual(this.endUnixTimestamp, reportsDashboardPeriodsDate.endUnixTimestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: start 1 and end 2 give Long.hashCode values 1 and 2, so the hash is 31 * 1 + 2
        // = 33. Swapping the two ends gives 31 * 2 + 1 = 63, so order matters.
        return Long.hashCode(this.endUnixTimestamp) + (Long.hashCode(this.startUnixTimestamp) * 31);
    }

    @Override
    public final String toString() {
        return StringConcat.concat("ReportsDashboardPeriodsDate(startUnixTimestamp=", UnixTimestamp.format(this.startUnixTimestamp), ", endUnixTimestamp=", UnixTimestamp.format(this.endUnixTimestamp), ")");
    }
}
