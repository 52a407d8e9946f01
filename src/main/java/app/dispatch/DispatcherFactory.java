/*
 * Builds closable coroutine dispatchers, each over a new Java executor per call.
 */
package app.dispatch;

import java.util.concurrent.Executors;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import org.jetbrains.annotations.NotNull;

import realm.platform.NamedThreadFactory;

public final class DispatcherFactory {

    public final int threadCount;
    public final String threadName;

    public DispatcherFactory(int threadCount, String threadName) {
        this.threadCount = threadCount;
        this.threadName = threadName;
    }

    @NotNull
    public final ClosableDispatcher createDispatcher() {
        // A threadCount of 1 gives a single thread named through NamedThreadFactory. Any other
        // count, for example 4, gives a fixed pool of 4 threads that ignores threadName, and a
        // count of 0 or less makes newFixedThreadPool throw.
        return new ExecutorDispatcher(
                threadCount == 1 ?
                        new ExecutorCoroutineDispatcherImpl(Executors.newSingleThreadExecutor(new NamedThreadFactory(threadName))) :
                        new ExecutorCoroutineDispatcherImpl(Executors.newFixedThreadPool(threadCount))
        );
    }
}
