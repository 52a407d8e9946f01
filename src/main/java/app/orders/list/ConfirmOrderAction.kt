/*
 * Posts a sync-complete event on the default bus, then renders confirm feedback on the presenter's
 * fragment if one is attached.
 */
package app.orders.list

import app.search.FeedbackEvent
import orderevents.OrdersSyncCompleteEvent
import org.greenrobot.eventbus.EventBus

internal class ConfirmOrderAction(private val presenter: OrdersListPresenter): () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(OrdersSyncCompleteEvent())
        presenter.fragment?.renderState(FeedbackEvent.CONFIRM)
    }
}
