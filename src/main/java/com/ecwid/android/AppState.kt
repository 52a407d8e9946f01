/*
 * Process-wide singleton holding shared atomic flags, the connectivity manager, a network callback
 * that posts WIFI_CONNECTED to the event bus, a logger, preferences and a throttle for IP address
 * checks. Properties initialize in declaration order the first time AppState is touched, and
 * EcwidApplication.instance is read at that moment.
 */
package com.ecwid.android

import android.net.ConnectivityManager
import android.net.Network
import androidx.annotation.Keep
import app.analytics6.AppEvent
import app.analytics6.LoggerFactory as AppEventBus
import app.core2.Throttler
import app.logging.Logger2
import app.logging.LoggerFactory
import app.preferences.PreferencesHolder
import app.ui.window.NetworkUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object AppState {

    @JvmField
    val wifiCheckCount: AtomicInteger = AtomicInteger(0)
    @JvmField
    val testingUi: AtomicBoolean = AtomicBoolean(false)

    /** Whether background sync runs; on unless something turns it off (read by the deleted-ids pages). */
    val syncEnabled: AtomicBoolean = AtomicBoolean(true)

    @JvmField
    val connectivityManager: ConnectivityManager? = NetworkUtils.getConnectivityManager(EcwidApplication.instance)

    @JvmField
    val wifiCallback = WifiNetworkCallback {
        onWifiWithInternetAvailable()
    }

    @JvmField
    val networkEvents = AppEventBus
    private fun onWifiWithInternetAvailable() {
        networkEvents.logEvent(AppEvent.WIFI_CONNECTED)
    }

    /**
     * Kept through code shrinking; nothing here ever sets the flag back to false.
     */
    @Keep
    fun setTestingUi() {
        testingUi.set(true)
    }

    /**
     * Calls the base onAvailable first, then the callback once for each network reported; which
     * networks those are depends on the request this callback is registered with.
     */
    class WifiNetworkCallback(val callback: () -> Unit) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            callback.invoke()
        }
    }

    @JvmField
    val logger: Logger2 = LoggerFactory.getLogger("AppState")

    /**
     * Must stay above ipAddressCheck, which reads its sharedPreferences during initialization.
     */
    val preferences = PreferencesHolder()

    /**
     * Allows a run every 30 minutes, counted from the timestamp stored under this key, or from 0
     * when none is stored; the stored value is read only once, at initialization.
     */
    @JvmField
    val ipAddressCheck = Throttler(
        intervalMillis = TimeUnit.MINUTES.toMillis(30),
        lastRunTime = preferences.sharedPreferences.getLong("device_ip_address_check_timestamp", 0L)
    )


}
