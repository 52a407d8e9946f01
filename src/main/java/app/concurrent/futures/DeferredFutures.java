/*
 * Wraps a coroutine Deferred as a future by giving the completer and the Deferred to a handler
 * that the Deferred runs when it completes.
 */
package app.concurrent.futures;

import futures.CameraXFutures;

import kotlinx.coroutines.Deferred;

public final class DeferredFutures {
    public static CameraXFutures.AsyncTask asListenableFuture(Deferred deferred) {
        return CameraXFutures.getFuture(completer -> {
            deferred.invokeOnCompletion(new DeferredCompletionHandler(completer, deferred));
            return "Deferred.asListenableFuture";
        });
    }
}
