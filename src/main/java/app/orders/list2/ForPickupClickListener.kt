/*
 * A no-argument callback that dispatches on kind and returns Unit from both branches.
 */
package app.orders.list2

import alerts.TodoCardKind
import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import com.ecwid.android.general.base.BaseFragment
import com.ecwid.android.orders.list.view.OrdersListFragment
import kotlin.jvm.internal.Lambda

class ForPickupClickListener(val fragment: BaseFragment, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 needs an OrdersListFragment and opens the orders list fast-filtered to
                // orders for pickup.
                val orderListPresenter = (fragment as OrdersListFragment).viewModel
                orderListPresenter.openFastFiltered(TodoCardKind.ORDERS_FOR_PICKUP)
                return Unit
            }
            else -> {
                (fragment as OrderEditorFragment).setupLayout()
                // Any other kind needs an OrderEditorFragment and calls its setupLayout before
                // returning.
                return Unit
            }
        }
    }
}
