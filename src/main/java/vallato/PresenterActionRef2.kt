package vallato

import app.orderitem.ui.OrderItemPresenter

class PresenterActionRef2(val receiver: OrderItemPresenter): Function0<Unit> {
    /**
     * Return the value of calling this function.
     */
    override fun invoke(): Unit {
        // Forwards to startSaving on the held presenter and keeps no state of its own.
        return receiver.startSaving()
    }
}
