/*
 * Callback chosen by kind: 0 forwards its argument to CategorySync.post. Any other kind reads the
 * argument as an Order and, when the CustomerViewModel has a customer, tracks that customer's
 * order-details screen with the modal navigator tracker.
 */
package app.orders.callbacks

import app.api.AnalyticsTracker
import com.ecwid.android.data.orders.objects.Order
import app.customer5.CustomerViewModel
import app.modal2.NavigatorType

class DispatchFunction(private val kind: Int, private val receiver: Any? = null) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
        (receiver as CategorySync).post(p1)
            }
            else -> {
        val order = p1 as Order
        val viewModel = receiver as CustomerViewModel
        val customer = viewModel.getCustomer()
        // With no customer nothing is tracked; Unit is still returned.
        if (customer != null) {
            val navigator = viewModel.navigator
            val screen = navigator.screens.orderDetails(customer.customerId, order.orderId)
            AnalyticsTracker.forNavigator(NavigatorType.MODAL).track(screen)
        }
            }
        }
        return Unit
    }

}
