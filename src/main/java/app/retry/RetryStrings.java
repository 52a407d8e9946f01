/*
 * Holds the shared log sink labelled "Retry dialog" that the retry dialog's button listeners write
 * their events to. The sink is built once in the static initializer.
 */
package app.retry;

import app.analytics6.LogSink;
import app.analytics6.LoggerFactory;

public final class RetryStrings {

    public static final RetryStrings instance = new RetryStrings();
    public static final LogSink retryDialogTitle;

    static {
        LoggerFactory loggerFactory = LoggerFactory.instance;
        retryDialogTitle = new LogSink("Retry dialog");
    }
}
