/*
 * A no-argument callback dispatched on kind. Kind 0 opens paid-but-unshipped orders, kind 1 copies
 * through a SelectionManager, and any other kind reads a ScopeContainer's lazy entry.
 */
package app.orders.list2

import app.scope.ScopeContainer
import app.selection.SelectionManager
import alerts.TodoCardKind
import com.ecwid.android.orders.list.view.OrdersListFragment
import kotlin.jvm.internal.Lambda

class PaidNotShippedClickListener(val target: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val orderListPresenter = (target as OrdersListFragment).viewModel
                orderListPresenter.openFastFiltered(TodoCardKind.ORDERS_PAID_NOT_SHIPPED)
                return Unit
            }
            1 -> {
                (target as SelectionManager).copy(true)
                // Kind 1 returns true after copy(true), while kind 0 returns Unit.
                return true
            }
            else -> {
                val entry = (target as ScopeContainer).lazyEntry
                // Null is returned while the entry is uninitialized; current() is read only once
                // it is initialized.
                if (!entry.lazyValue().isInitialized()) {
                    return null
                }
                return entry.value().current()
            }
        }
    }
}
