/*
 * Resolver for RepeatingRequestWaiter's startFuture. On attach it gives the completer to the
 * waiter, so the waiter's capture callback can finish the future, and returns a debug label that
 * names the waiter.
 */
package workaround;

import concurrent.CameraXFutures;

public final class WaitForRepeatingRequestStartCallback implements CameraXFutures.Resolver {
    public final RepeatingRequestWaiter waiter;

    public WaitForRepeatingRequestStartCallback(RepeatingRequestWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final Object attach(CameraXFutures.AsyncCallback completer) {
        RepeatingRequestWaiter waiter = this.waiter;
        waiter.pendingCompleter = completer;
        return "WaitForRepeatingRequestStart[" + waiter + "]";
    }
}
