/*
 * Shared constants: a default code of zero and two ten-second durations of 10000 milliseconds
 * each.
 */
package app.core2;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {
    public static final int defaultCode = 0;
    public static final long defaultTimeoutMillis = TimeUnit.SECONDS.toMillis(10L);
    public static final long retryIntervalMillis = TimeUnit.SECONDS.toMillis(10L);
}
