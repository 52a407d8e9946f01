package orderpresenter

import app.orders4.OrdersModel
import ui.orderdetails.OrderDetailsPresenter

/** Reloads the order that the details screen shows each time the store's data is updated, while the screen is started. */
class ActionHandler(private val presenter: OrderDetailsPresenter) : () -> Unit {
    override fun invoke() {
        val orderId = presenter.view?.getOrderSource() ?: return
        OrdersModel.loadOrderDetails(orderId)
    }
}
