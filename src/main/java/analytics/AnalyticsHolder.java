/*
 * Keeps one process-wide Tracker in a mutable static field, null until assigned.
 */
package analytics;

import tracking.Tracker;

public final class AnalyticsHolder {

    public static Tracker tracker;
}
