package orderdetails

import android.view.View
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.OrderDetailsCustomerScreen
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

/** The customer's order count: opens the pager over this customer's orders, starting at this one. */
class TotalOrdersClickListener(private val fragment: OrderDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Nothing opens while the order is not loaded or has no customer.
        val order = fragment.presenter.order?.order ?: return
        if (order.customerId == 0L) return
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(OrderDetailsCustomerScreen(order.orderId, order.customerId))
    }
}
