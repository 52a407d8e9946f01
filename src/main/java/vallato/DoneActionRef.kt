package vallato

import app.orderitem.ui.OrderItemPresenter

class DoneActionRef(val receiver: OrderItemPresenter): Function0<Unit> {
    /**
     * Return the value of calling this function.
     */
    override fun invoke(): Unit {
        // The action is tracked before submitItem, so it is tracked even if submitting fails.
        receiver.screenTracker.log("done")
        return receiver.submitItem()
    }
}
