/*
 * Adapts an executor-backed coroutine dispatcher to ClosableDispatcher, exposing it for coroutine
 * use and closing it on request.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import org.jetbrains.annotations.NotNull;

public final class ExecutorDispatcher implements ClosableDispatcher {

    @NotNull
    public final ExecutorCoroutineDispatcherImpl dispatcher;

    public ExecutorDispatcher(@NotNull ExecutorCoroutineDispatcherImpl dispatcher) {
        this.dispatcher = dispatcher;
    }

    @NotNull
    @Override
    public final CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public final void close() {
        // Closing shuts down the wrapped executor, so no coroutines can be dispatched on it
        // afterwards.
        dispatcher.close();
    }
}
