package app.startup;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.perf.metrics.Trace;

import app.checks.ProvisionChecks;
import app.functions.SyncFunction;
import app.futures.FutureFunction;
import app.futures.FutureSupport;
import app.inject.ProviderFactory;
import app.modules.ProviderContainer;
import app.provided.ProvidedInstance;

/** Wraps a source object and serves it either as a future function or as a provider. */
public final class StartupTraceProvider implements FutureFunction, ProviderFactory {
    /**
     * The type of source decides which role works. apply needs a SyncFunction and get needs a
     * ProviderContainer; calling the other one throws ClassCastException.
     */
    public final Object source;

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
        return FutureSupport.immediateFuture(((SyncFunction) source).apply(input));
    }

    @Override
    public Object get() {
        ProvidedInstance providedInstance = ((ProviderContainer) this.source).instance;
        // A null instance is passed to ProvisionChecks.checkNotNull with this message.
        ProvisionChecks.checkNotNull(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return providedInstance;
    }
}
