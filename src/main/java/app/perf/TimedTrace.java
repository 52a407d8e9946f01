package app.perf;

import com.google.firebase.perf.metrics.Trace;

public final class TimedTrace {
    public Trace trace;
    /**
     * Boxed Long, so it may be null; unboxing null throws.
     */
    public Long elapsedMillis;
    /** The product whose screen the trace times. */
    public Long productId;
}
