package app.perf;

import com.google.firebase.perf.metrics.Trace;

import kotlin.text.StringsKt;

public final class ReportLoadTrace {
    public final Trace trace;

    public ReportLoadTrace(String baseUrl) {
        // Keep only the last 75 characters in the trace name
        String sanitized = StringsKt.takeLast(baseUrl, 75);
        // A 100-character baseUrl keeps characters 26 to 100; shorter URLs stay whole.
        Trace t = Trace.create("Reports loading time for " + sanitized);
        this.trace = t;
    }
}
