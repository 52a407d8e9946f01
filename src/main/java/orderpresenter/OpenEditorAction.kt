package orderpresenter

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.order.editor.OrderEditorScreen
import ui.orderdetails.OrderDetailsPresenter

/** Opens the order editor for [orderId] on the modal navigator, while the details screen is attached. */
class OpenEditorAction(private val presenter: OrderDetailsPresenter, private val orderId: String) : Runnable {
    override fun run() {
        if (presenter.view == null) return
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(OrderEditorScreen(orderId))
    }
}
