/*
 * Forwards Android network availability changes to the connectivity monitor. onAvailable reports
 * the network as connected and onLost reports it as disconnected, both through the monitor's
 * static onConnectivityChange with this monitor passed in.
 */
package app.network3;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityMonitor monitor;

    public NetworkChangeCallback(ConnectivityMonitor connectivityMonitor) {
        this.monitor = connectivityMonitor;
    }

    @Override
    public void onAvailable(Network network) {
        ConnectivityMonitor.onConnectivityChange(this.monitor, network, true);
    }

    @Override
    public void onLost(Network network) {
        ConnectivityMonitor.onConnectivityChange(this.monitor, network, false);
    }
}
