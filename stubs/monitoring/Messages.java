/*
 * Stand-in for Firebase Performance Monitoring's entry point (FirebasePerformance, com.google.firebase:firebase-perf,
 * which no registry here serves), under the name that the app's code gives it. It hands out local Traces (see
 * com.google.firebase.perf.metrics.Trace in stubs/) and sends nothing anywhere.
 */
package monitoring;

import com.google.firebase.perf.metrics.Trace;

public class Messages {

    private static final Messages INSTANCE = new Messages();

    private boolean initialized;

    public static Messages getInstance() {
        return INSTANCE;
    }

    /** Readies monitoring; called once at start-up. */
    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** A new trace of that name, not started. */
    public static Trace createTrace(String name) {
        return Trace.create(name);
    }

    /** A new trace of that name, not started. */
    public static Trace create(String name) {
        return createTrace(name);
    }

    /** A new trace of that name, started. */
    public static Trace startTrace(String name) {
        Trace trace = Trace.create(name);
        trace.start();
        return trace;
    }
}
