/*
 * Pairs a fixed-capacity queue of at most 512 runnables with a lock object.
 */
package app.analytics3;

import java.util.concurrent.ArrayBlockingQueue;

public final class TaskQueue {

    public final ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<>(512);

    public final Object lock = new Object();
}
