/*
 * Holds the state of the fulfillment status selection screen. The state starts empty, and
 * construction fills in the status list from the service.
 */
package app.orders.fulfillment

import app.mvi.StateViewModel
import app.selectorders.di.PaymentStatusView
import ly.OrdersPaymentStatuses
import app.statuses.StatusService

class SelectOrdersListFulfillmentStatusViewModel(
    service: StatusService,
    val source: PaymentStatusView
) : StateViewModel<SelectOrdersListFulfillmentStatusState, Any>() {

    override fun createInitialState(): SelectOrdersListFulfillmentStatusState {
        return SelectOrdersListFulfillmentStatusState()
    }

    init {
        val statuses = OrdersPaymentStatuses.fulfillmentStatuses(service)
        updateState {
            // copy keeps selectedStatus, so only the list is replaced.
            copy(statuses = statuses)
        }
    }
}
