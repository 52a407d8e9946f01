/*
 * Mutable slot for the request listener that network callbacks read; may be null.
 */
package app.storage;

import androidx.annotation.Nullable;

import store.NetworkObserver.RequestListener;

public final class ListenerHolder {
    @Nullable
    public RequestListener listener;
}
