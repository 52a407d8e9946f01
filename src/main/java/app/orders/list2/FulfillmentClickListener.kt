/*
 * A no-argument callback chosen by kind. Kind 0 opens the orders list fast-filtered to
 * fulfillment-in-progress orders and returns Unit; any other kind returns the target itself, cast
 * to ScopedValue.
 */
package app.orders.list2

import app.scope.ScopedValue
import alerts.TodoCardKind
import com.ecwid.android.orders.list.view.OrdersListFragment
import kotlin.jvm.internal.Lambda

class FulfillmentClickListener(val target: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val orderListPresenter = (target as OrdersListFragment).viewModel
                orderListPresenter.openFastFiltered(TodoCardKind.ORDERS_FULFILLMENT_IN_PROGRESS)
                return Unit
            }
            else -> return target as ScopedValue
        }
    }
}
