/*
 * Runs one of two actions chosen by pos: 0 hides the keyboard for the selection fragment, and any
 * other value shows the presenter's empty state.
 */
package app.orders.filter

import app.categories3.SelectableCategoriesPresenter
import app.ui.window.KeyboardUtils
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSelectionFragment

class ChipGroupAction(
    private val listener: Any,
    private val pos: Int,
    )
    : () -> Unit {
    override fun invoke() {
        when (pos) {
            0 -> KeyboardUtils.hideKeyboard(listener as FilterOrdersSelectionFragment)
            else -> (listener as SelectableCategoriesPresenter).view?.showEmptyState()
        }
    }
}
