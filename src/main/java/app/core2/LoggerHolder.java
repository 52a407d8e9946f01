/*
 * Creates one Logger2 from a fresh instance of this class when the class loads and exposes it
 * statically.
 */
package app.core2;

import app.analytics6.Logger2;
import app.analytics6.LoggerFactory;

public final class LoggerHolder {
    public static final Logger2 LOGGER;

    static {
        LoggerHolder loggerHolder = new LoggerHolder();
        LOGGER = LoggerFactory.forObject(loggerHolder);
    }
}
