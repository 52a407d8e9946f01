package network

import android.content.Context
import app.ui.window.NetworkUtils

/** Whether the device has a network that is connected or connecting. */
fun Context.isNetworkConnectingOrConnecting(): Boolean = NetworkUtils.isNetworkConnectingOrConnecting(this)
