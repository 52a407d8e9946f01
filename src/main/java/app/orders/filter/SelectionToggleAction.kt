/*
 * Runs one action chosen by emplacement: 0 clears focus from the selection fragment's view and
 * hides the keyboard, and any other value flips the holder's boolean live data.
 */
package app.orders.filter

import app.ui.window.KeyboardUtils
import app.ui.toggle.ToggleHolder
import app.views.clearViewFocus
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSelectionFragment

internal class SelectionToggleAction(
    private val listener: Any,
    private val emplacement: Int,
)
    : () -> Unit {

    override fun invoke() {
        when (emplacement) {
            0 -> {
                val fragment = listener as FilterOrdersSelectionFragment
                clearViewFocus(fragment.view)
                KeyboardUtils.hideKeyboard(fragment)
            }
            else -> {
                // The !! throws if the live data has no value yet, so it must be set before this
                // runs.
                val current = (listener as ToggleHolder).liveData.value!!
                listener.liveData.value = !current
            }
        }
    }
}
