/*
 * Connectivity callback that drives the current request's offline flag. When a network becomes
 * available, it clears the flag and resumes the request. When one is lost, it sets the flag. The
 * listener is read from the shared holder on each event, so it can be swapped or cleared after the
 * callback is registered.
 */
package app.storage;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import store.NetworkObserver.RequestListener;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final ListenerHolder holder;

    public NetworkAvailabilityCallback(final ListenerHolder holder) {
        super();

        this.holder = holder;
    }

    @Override
    public void onAvailable(@NonNull final Network network) {
        // While no listener is set, events are dropped, not queued, so an earlier loss or recovery
        // is not replayed later.
        final RequestListener listener = this.holder.listener;
        if (listener != null) {
            listener.request.logger.error("AndroidNetworkListener, onNetworkAvailable.");
            listener.request.chainContext.offline = false;
            listener.request.resume();
        }
    }

    @Override
    public void onLost(@NonNull final Network network) {
        final RequestListener listener = this.holder.listener;
        if (listener != null) {
            listener.request.logger.error("AndroidNetworkListener, onNetworkUnavailable.");
            listener.request.chainContext.offline = true;
        }
    }
}
