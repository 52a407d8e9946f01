/*
 * Runs its task only if the gate's shutdown flag is still false at run time, which also skips
 * tasks queued before shutdown.
 */
package app.executor;

public final class GatedRunnable implements Runnable {
  public final GatedExecutor gate;
  public final Runnable task;

  public GatedRunnable(GatedExecutor executor, Runnable runnable) {
    this.gate = executor;
    this.task = runnable;
  }

  @Override
  public final void run() {
    if (!gate.shutdown.get()) {
      task.run();
    }
  }
}
