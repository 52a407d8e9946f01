package logging2;

/**
 * Common type of recorded logging events.
 */
public interface LogEntry {
}
