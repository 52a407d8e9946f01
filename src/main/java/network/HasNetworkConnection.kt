package network

import android.content.Context
import app.ui.window.NetworkUtils

/** Whether the device has a connected network. */
fun hasNetworkConnection(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)
