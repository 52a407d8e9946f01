/*
 * Wraps a deferred request result so it can be handed around as a DeferredRequest.
 */
package app.image.request;

import kotlinx.coroutines.Deferred;

public final class DeferredResultHolder implements DeferredRequest {
    public final Deferred<RequestResult> deferred;

    public DeferredResultHolder(Deferred<? extends RequestResult> deferred) {
        // The cast only changes the generic type, so nothing is checked at run time.
        this.deferred = (Deferred<RequestResult>) deferred;
    }
}
