/*
 * Handles taps on the order-selection menu. Only the select-or-clear-all item does anything; other
 * ids are ignored.
 */
package app.orders5

import app.di10.ViewIds
import keyboard.KeyboardUtils
import com.ecwid.android.ui.orders.selectorders.orderslist.SelectOrdersListFragment
import kotlinx.coroutines.launch

class OrdersMenuClickListener(
    private val fragment: SelectOrdersListFragment
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        if (p1 == ViewIds.menu_select_orders_list_select_or_clear_all) {
            val fragment1 = fragment
            KeyboardUtils.hideKeyboard(fragment1.cardWidget)

            val presenter = fragment1.presenter

            val orderBinder = presenter.selectedOrders

            // If any orders are selected, the tap clears them and refreshes the UI right away. If
            // none are selected, selecting all orders is launched in the presenter's scope,
            // because fetching them suspends.
            if (orderBinder.isNotEmpty()) {
                orderBinder.clear()
                presenter.updateSelectionUi()
                return
            } else {
                presenter.scope.launch {
                    selectAllOrders(presenter)
                }
            }

        }
    }
}
