package app.concurrent.futures;

import app.futures.CameraXFutures;

import io.sentry.android.core.f0_2;

import kotlinx.coroutines.Deferred;

public final class DeferredFutures {
    /**
     * Adapts the Deferred to a future; the string is passed along as its label.
     */
    public static CameraXFutures.AsyncTask asListenableFuture(Deferred deferred) {
        return CameraXFutures.getFuture(new f0_2(deferred, "Deferred.asListenableFuture"));
    }
}
