/*
 * Immutable value holding a report period as start and end timestamps. Equality, hashing and
 * printing all use exactly these two fields.
 */
package reports.dates;

import text.StringConcat;

import app.reports3.DateTimestamp;

public final class CustomPeriod {
    public final long endTimestamp;
    public final long startTimestamp;

    public CustomPeriod(long startTimestamp, long endTimestamp) {
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomPeriod)) {
            return false;
        }
        CustomPeriod customPeriod = (CustomPeriod) obj;
        return this.startTimestamp == customPeriod.startTimestamp && this.endTimestamp == customPeriod.endTimestamp;
    }

    public final int hashCode() {
        // Equals 31 times the start's hash plus the end's hash. For example, start 1 and end 2
        // give 31 + 2 = 33. Equal periods therefore always hash alike.
        return Long.hashCode(this.endTimestamp) + (Long.hashCode(this.startTimestamp) * 31);
    }

    public final String toString() {
        // Both timestamps are shown through DateTimestamp.format, not as raw longs.
        return StringConcat.concat("ReportsCustomPeriodResult(startTimestamp=", DateTimestamp.format(this.startTimestamp), ", endTimestamp=", DateTimestamp.format(this.endTimestamp), ")");
    }
}
