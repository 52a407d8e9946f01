/*
 * Holds one mutable static trace reference that any code can share.
 */
package app.perf;

import com.google.firebase.perf.metrics.Trace;

public final class TraceHolder {
    public static Trace trace;
}
