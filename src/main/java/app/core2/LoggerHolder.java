package app.core2;

import logging.Logger;
import app.analytics6.LoggerFactory;

/**
 * Holds a single logger created once at class initialization.
 */
public final class LoggerHolder {
    public static final Logger LOGGER;

    static {
        LoggerHolder loggerHolder = new LoggerHolder();
        LOGGER = LoggerFactory.forObject(loggerHolder);
    }
}
