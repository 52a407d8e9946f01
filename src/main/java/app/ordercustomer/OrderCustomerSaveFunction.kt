/*
 * A function reference bound to an OrderCustomerPreviewPresenter. Given an Order, it reports the
 * opening through the presenter's OrderDetailsTrace and navigates to that order's details on the
 * default router.
 */
package app.ordercustomer

import app.api.AnalyticsTracker
import app.screens.OrderDetailsCustomerScreen
import app.screens.OrderDetailsPagerScreenFactory
import com.ecwid.android.data.orders.objects.Order
import kotlin.jvm.internal.FunctionReferenceImpl

class OrderCustomerSaveFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val order = p1 as Order
        val presenter = receiver as OrderCustomerPreviewPresenter
        // A customer id of 0 (guest order) becomes null and selects the pager screen; otherwise,
        // e.g. id 15, the customer-scoped screen gets it.
        val customer = presenter.state.orderRecordId.let { if(it == 0L) null else it }
        presenter.settings.openOrderDetails(order.orderId)
        AnalyticsTracker.defaultRouter().navigateTo(if(customer == null) OrderDetailsPagerScreenFactory(order.orderId, null) else OrderDetailsCustomerScreen(order.orderId, customer))
        return Unit
    }
}
