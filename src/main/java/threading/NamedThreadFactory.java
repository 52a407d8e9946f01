/*
 * Creates threads from the default factory and wraps each task in PriorityRunnable, so the
 * priority is reset before the task runs.
 */
package threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final String name;

    public NamedThreadFactory(String name) {
        this.defaultFactory = Executors.defaultThreadFactory();
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        PriorityRunnable wrapped = new PriorityRunnable(runnable);
        Thread thread = defaultFactory.newThread(wrapped);
        // This replaces the default pool-style name, so every thread from one factory carries the
        // identical name.
        thread.setName(name);
        return thread;
    }
}
