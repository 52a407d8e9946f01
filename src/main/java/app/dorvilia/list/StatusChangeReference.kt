/*
 * When called with a status, it updates the presenter's fragment's order. It raises the
 * pending-update counter and redraws the list. It then sends the new status through OrdersModel
 * and shows a progress bar.
 */
package app.dorvilia.list

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import app.fulfillment.FulfillmentStatusesPresenter
import app.orders4.OrdersModel

class StatusChangeReference(
    private val presenter: FulfillmentStatusesPresenter
) : (FulfillmentStatus) -> Unit {
    override fun invoke(status: FulfillmentStatus) {
        // If the presenter has no fragment, nothing happens: no counter change and no request.
        presenter.fragment?.let { fragment ->
            val orderId = fragment.orderId
            presenter.pendingUpdates++
            
            presenter.fragment?.adapter?.notifyDataSetChanged()
            
            OrdersModel.setFulfillmentStatus2(orderId, status)
            
            presenter.fragment?.cardListWidget?.showHorizontalProgressBar()
        }
    }
}
