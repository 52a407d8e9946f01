/*
 * Creates threads from the default factory, wraps each task in PriorityRunnable, and names each
 * thread with the base name plus a sequence number counted per factory.
 */
package threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NumberedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final AtomicInteger counter;
    public final String name;

    public NumberedThreadFactory(String name) {
        this.counter = new AtomicInteger();
        this.defaultFactory = Executors.defaultThreadFactory();
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        PriorityRunnable wrapped = new PriorityRunnable(runnable);
        Thread thread = defaultFactory.newThread(wrapped);
        // getAndIncrement is atomic, so concurrent calls get distinct numbers: with name "io", the
        // first three threads are io[0], io[1] and io[2].
        int id = counter.getAndIncrement();
        thread.setName(name + "[" + id + "]");
        return thread;
    }
}
