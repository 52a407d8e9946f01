/*
 * Keeps at most one selected order ID: tapping the selected order clears the selection, and
 * tapping another one replaces it. The done button is visible only while an order is selected.
 */
package order.select

import app.views.setVisible
import com.ecwid.android.ui.selection2.view.order.OrderSelectFragment

internal class SelectionToggleHandler(
    private val fragment: OrderSelectFragment
) : (String) -> Unit {
    override fun invoke(orderId: String) {
        val presenter = fragment.presenter
        val selectedIds = presenter.selectedIds

        if (selectedIds.contains(orderId)) {
            selectedIds.clear()
        } else {
            selectedIds.clear()
            selectedIds.add(orderId)
        }

        presenter.view?.run {
            doneButton.setVisible(selectedIds.isNotEmpty())
        }
    }
}
