/*
 * Holds two loggers, one from LoggerFactory for this instance and one named "Push Notifications".
 * logState writes "state=" plus the text through the first, and a null text throws
 * NullPointerException.
 */
package app.push;

import app.analytics6.Logger2;
import app.analytics6.LoggerFactory;

public final class PushStateLogger {
    public final Logger2 logger = LoggerFactory.create(this);
    public final Logger2 pushLogger;

    public PushStateLogger() {
        this.pushLogger = new Logger2("Push Notifications");
    }

    public final void logState(String str) {
        this.logger.log("state=".concat(str), null);
    }
}
