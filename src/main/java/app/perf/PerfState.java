/*
 * Global trace state: one shared trace, two flags declared volatile so other threads see writes,
 * and a singleton instance.
 */
package app.perf;

import com.google.firebase.perf.metrics.Trace;

public final class PerfState {
    public static Trace sharedTrace;
    public static volatile boolean active;
    public static volatile boolean ready;
    public static final PerfState INSTANCE = new PerfState();
}
