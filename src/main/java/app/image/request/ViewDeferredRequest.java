/*
 * Pairs a view with the deferred result of the request loading into it.
 */
package app.image.request;

import android.view.View;

import kotlinx.coroutines.Deferred;

public final class ViewDeferredRequest implements DeferredRequest {
    public final View view;
    /**
     * This field is volatile and reassignable, so a replacement deferred written on one thread is
     * seen by other threads.
     */
    public volatile Deferred<? extends RequestResult> deferred;

    public ViewDeferredRequest(View view, Deferred<? extends RequestResult> deferred) {
        this.view = view;
        this.deferred = deferred;
    }
}
