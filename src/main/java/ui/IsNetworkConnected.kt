package ui

import android.content.Context
import app.ui.window.NetworkUtils

/** True when the device has a network connection. */
fun Context.isNetworkConnected(): Boolean = NetworkUtils.isNetworkConnected(this)
