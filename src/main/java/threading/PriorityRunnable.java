/*
 * Sets the running thread's priority to 0, Android's default, before running the wrapped task on
 * that same thread.
 */
package threading;

public final class PriorityRunnable implements Runnable {
    public final Runnable task;

    public PriorityRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(0);
        task.run();
    }
}
