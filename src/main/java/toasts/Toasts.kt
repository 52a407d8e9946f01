package toasts

import android.content.Context
import app.ui.window.NetworkUtils
import app.ui.window.UiMessages

/** Shows [text] in a short toast. */
fun showToast(text: String?) = UiMessages.showToast(text)

/** Tells the user that there is no network connection. */
fun showNoConnectionToast() = UiMessages.showNetworkAbsentMessage()

/** Whether the device has a connected network. */
fun hasConnection(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)
