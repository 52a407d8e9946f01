/*
 * A contract for a monitor that can report whether it is running and can be shut down.
 */
package app.network3;

public interface ShutdownableMonitor {
    boolean isRunning();

    void shutdown();
}
