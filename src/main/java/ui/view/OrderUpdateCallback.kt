package ui.view

import android.view.View
import androidx.core.view.h_2

/**
 * A view's window-insets listener in the short insets form ([h_2]) that the view helpers use:
 * returns the insets to pass on.
 */
fun interface OrderUpdateCallback {
    fun onApplyWindowInsets(view: View, insets: h_2): h_2
}
