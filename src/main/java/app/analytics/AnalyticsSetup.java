package app.analytics;

import app.analytics6.LoggerFactory;
import app.logging.LoggerInterface;

public final class AnalyticsSetup {

    public final LoggerInterface manager;

    public AnalyticsSetup(String str, int i) {
        // Reading LoggerFactory.INSTANCE forces LoggerFactory to initialize before the logger is
        // built.
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        manager = new LoggerInterface(str);
    }
}
