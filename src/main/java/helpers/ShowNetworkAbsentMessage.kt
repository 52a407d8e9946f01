package helpers

import androidx.fragment.app.Fragment
import app.ui.window.UiMessages
import com.ionos.ecommerce.R

/** Tells the user that the network is absent, in a toast. */
fun Fragment.showNetworkAbsentMessage() = UiMessages.showToast(getString(R.string.error_network_absent))
