/*
 * Holds a process-wide PushConfig singleton and the Analytics2 instance captured once at class
 * initialisation, so later changes to Analytics2.instance are not seen.
 */
package app.push;

import app.analytics.Analytics2;

public final class PushConfig {
    public static final Analytics2 analytics;
    public static final PushConfig INSTANCE;

    static {
        PushConfig pushConfig = new PushConfig();
        INSTANCE = pushConfig;
        Analytics2 analytics2 = Analytics2.instance;
        analytics = analytics2;
    }
}
