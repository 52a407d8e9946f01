/*
 * Reports internet connectivity changes to stateCallback while a lifecycle owner is started.
 * ON_START registers a network callback for networks that have internet capability, and ON_STOP
 * unregisters the same callback instance. With a null ConnectivityManager, nothing is registered
 * and no events arrive.
 */
package app.cms

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.LoggerFactory

@SuppressLint("MissingPermission")
internal class NetworkConnectivityWatcher(private val connectivityManager: ConnectivityManager?): LifecycleEventObserver {
    var stateCallback: ((Boolean) -> Unit)? = null

    private val callback = ConnectivityCallback()
    private val logger = LoggerFactory.getLogger("NetworkConnectivityWatcher")

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback)
                logger.debug("subscribe() on $connectivityManager")
            }
            Lifecycle.Event.ON_STOP -> {
                connectivityManager?.unregisterNetworkCallback(callback)
                logger.debug("unsubscribe() on $connectivityManager")
            }
            else -> {
            }
        }
    }

    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // When stateCallback is null the event is dropped; this runs on the thread
            // ConnectivityManager uses for callbacks, not necessarily the lifecycle thread.
            stateCallback?.invoke(true)
            logger.debug("onStatusChanged(isOnline = true)")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Losing any single network reports offline, even if another network with internet is
            // still available.
            stateCallback?.invoke(false)
            logger.debug("onStatusChanged(isOnline = false)")
        }
    }
}
