/*
 * Creates a LogSink from the given name when the object is built and keeps it.
 */
package app.analytics;

import app.analytics6.LoggerFactory;
import app.analytics6.LogSink;

public final class AnalyticsSetup {

    public final LogSink manager;

    public AnalyticsSetup(String str, int i) {
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        manager = new LogSink(str);
    }
}
