/*
 * A no-argument callback with four behaviours selected by kind, and each branch casts target to
 * the type it needs. Every kind above 2 takes the last branch.
 */
package app.orders.list2

import app.scope.ScopeContainer
import alerts.TodoCardKind
import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import com.ecwid.android.orders.list.view.OrdersListFragment
import com.ecwid.android.ui.product.pricing.billingperiod.view.BillingPeriodSelectionFragment
import kotlin.jvm.internal.Lambda

class NotPaidNotShippedClickListener(val target: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Opens the orders list fast-filtered to orders that are neither paid nor shipped.
                val orderListPresenter = (target as OrdersListFragment).viewModel
                orderListPresenter.openFastFiltered(TodoCardKind.ORDERS_NOT_PAID_NOT_SHIPPED)
                return Unit
            }
            1 -> {
                val customerInfoContainer = (target as OrderEditorFragment).getCustomerInfoContainer()
                // The container may be absent, in which case nothing is called but Unit is still
                // returned.
                if (customerInfoContainer != null) {
                    customerInfoContainer.c(true, true)
                }
                return Unit
            }
            2 -> {
                val slot = (target as ScopeContainer).lazySlot
                // Yields null while the slot's lazy value is uninitialized, instead of reading it
                // through value().
                if (!slot.lazyValue().isInitialized()) {
                    return null
                }
                return slot.value().current()
            }
            else -> {
                (target as BillingPeriodSelectionFragment).setupLayout()
                return Unit
            }
        }
    }
}
