package logging2;

import app.logging.LogContext;

/**
 * Logging event recorded by {@link QueueLogger}.
 */
public final class LogRecord implements LogEntry {

    public LogContext context;

    /**
     * Null for calls without arguments, and a trailing throwable is never included.
     */
    public Object[] args;
}
