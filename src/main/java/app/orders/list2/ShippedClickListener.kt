/*
 * A no-argument callback dispatched on kind. Kind 0 opens shipped-but-unpaid orders, kind 1
 * refreshes the order editor's items adapter, and any other kind cuts through a SelectionManager.
 */
package app.orders.list2

import app.selection.SelectionManager
import alerts.TodoCardKind
import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import com.ecwid.android.orders.list.view.OrdersListFragment
import kotlin.jvm.internal.Lambda

class ShippedClickListener(val target: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val orderListPresenter = (target as OrdersListFragment).viewModel
                orderListPresenter.openFastFiltered(TodoCardKind.ORDERS_SHIPPED_NOT_PAID)
                return Unit
            }
            1 -> {
                val orderItemsAdapter = (target as OrderEditorFragment).orderItemsAdapter
                // The adapter may be null, in which case no refresh happens; Unit is returned
                // either way.
                if (orderItemsAdapter != null) {
                    orderItemsAdapter.refresh()
                }
                return Unit
            }
            else -> {
                (target as SelectionManager).cut(true)
                // Returns true rather than Unit after cut(true).
                return true
            }
        }
    }
}
