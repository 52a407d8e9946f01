/*
 * Chooses a logger backend once, when the class loads, and offers varargs entry points that format
 * a message. The static block picks AndroidLogger when android.os.Build can be loaded and
 * otherwise falls back to NoOpLogger in the finally block, so logger is non-null once
 * initialization completes. All six logVerbose methods forward their arguments unchanged to log.
 */
package logging;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public final class Log2 {

    public interface Logger2 {
    }

    public static final class NoOpLogger implements Logger2 {
    }

    public static final class AndroidLogger implements Logger2 {
    }

    /**
     * Ties each level to the matching android.util.Log priority constant, kept in priority.
     */
    public enum LogLevel {
        VERBOSE(android.util.Log.VERBOSE),
        DEBUG(android.util.Log.DEBUG),
        INFO(android.util.Log.INFO),
        WARN(android.util.Log.WARN),
        ERROR(android.util.Log.ERROR);

        private final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    /**
     * Public and non-final, so code elsewhere can replace the backend chosen by the static block.
     */
    public static Logger2 logger;

    static {
        TimeZone.getTimeZone("UTC");
        new ArrayList<>();
        try {
            // Succeeds only when android.os.Build can be loaded; a plain JVM without Android
            // classes swallows the exception and takes the NoOpLogger path.
            Class.forName("android.os.Build");
            logger = new AndroidLogger();
        } catch (ClassNotFoundException ignore) {
        } finally {
            if (logger == null) {
                logger = new NoOpLogger();
            }
        }
    }

    public static void logVerboseOne(@Nullable String error, Object... formatArgs) {
        final LogLevel level = LogLevel.VERBOSE;
        log(error, formatArgs);
    }

    public static void logVerboseTwo(@Nullable String error, Object... formatArgs) {
        final LogLevel level = LogLevel.VERBOSE;
        log(error, formatArgs);
    }

    public static void logVerboseThree(@Nullable String error, Object... formatArgs) {
        final LogLevel level = LogLevel.VERBOSE;
        log(error, formatArgs);
    }

    public static void logVerboseFour(@Nullable String error, Object... formatArgs) {
        final LogLevel level = LogLevel.VERBOSE;
        log(error, formatArgs);
    }

    /**
     * Uses Locale.US so numbers format the same under any device locale; with no arguments it
     * returns at once, while with arguments a null or malformed pattern makes String.format throw.
     */
    public static void log(@Nullable String error, Object... formatArgs) {
        // Only formats the message; nothing is written out
        if (formatArgs.length > 0) {
            String.format(Locale.US, error, formatArgs);
        }
    }

    public static void logVerboseFive(@Nullable String error, Object... formatArgs) {
        final LogLevel level = LogLevel.VERBOSE;
        log(error, formatArgs);
    }

    public static void logVerboseSix(@Nullable String error, Object... formatArgs) {
        final LogLevel level = LogLevel.VERBOSE;
        log(error, formatArgs);
    }

}
