/*
 * Creates threads that all share one configured name and run at normal priority 5.
 */
package realm.platform;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String name) {
        threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName(threadName);
        thread.setPriority(5);
        return thread;
    }
}
