/*
 * Executor wrapper that drops work once the shared shutdown flag is true: execute checks the flag
 * before passing work on, and each GatedRunnable checks again when run.
 */
package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;


public final class GatedExecutor implements Executor {
  public final Executor delegate;
  public final AtomicBoolean shutdown;

  public GatedExecutor(Executor executor) {
    this.delegate = executor;
    this.shutdown = new AtomicBoolean();
  }

  @Override
  public void execute(final Runnable command) {
    if (this.shutdown.get()) {
      return;
    }
    final Runnable gated = new GatedRunnable(this, command);
    this.delegate.execute(gated);
  }

}
