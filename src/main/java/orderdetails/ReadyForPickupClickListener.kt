/*
 * When the button is tapped, sets the fulfillment status of the order shown in the details to
 * ready for pickup.
 */
package orderdetails

import android.view.View
import app.orders4.OrdersModel
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

/** The ready-for-pickup button: marks the order ready for pickup. */
class ReadyForPickupClickListener(private val fragment: OrderDetailsFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // A tap before the presenter holds an order does nothing, so no status change is sent
        // without an order id.
        val orderId = fragment.presenter.order?.orderId ?: return
        OrdersModel.setFulfillmentStatus(orderId, FulfillmentStatus.ReadyForPickup)
    }
}
