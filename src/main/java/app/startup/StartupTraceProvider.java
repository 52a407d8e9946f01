package app.startup;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.perf.metrics.Trace;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import javax.inject.Provider;

/** Wraps a source object and serves it either as a future function or as a provider. */
public final class StartupTraceProvider implements AsyncFunction, Provider {
    /**
     * The type of source decides which role works. apply needs a Function and get needs a
     * Provider; calling the other one throws ClassCastException.
     */
    public final Object source;

    /** The Firebase trace that the no-argument constructor puts in source. */
    public Object getFirebaseTrace() {
        return source;
    }

    public StartupTraceProvider(Object source) {
        this.source = source;
    }

    public StartupTraceProvider() {
        // Creates a Firebase Performance trace with this name but does not start it.
        source = Trace.create("App Load time to interactivity");
    }

    @Override
    public ListenableFuture apply(Object input) {
        // The function runs on the calling thread, and its result is wrapped in a future that has
        // already completed.
        return Futures.immediateFuture(((Function) source).apply(input));
    }

    @Override
    public Object get() {
        Object providedInstance = ((Provider) this.source).get();
        // A null instance is passed to Preconditions.checkNotNull with this message.
        Preconditions.checkNotNull(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return providedInstance;
    }
}
