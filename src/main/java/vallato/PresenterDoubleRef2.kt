/*
 * Forwards an updated price, null included, unchanged to the presenter's updatePrice.
 */
package vallato

import app.orderitem.ui.OrderItemPresenter

class PresenterDoubleRef2(val receiver: OrderItemPresenter): Function1<Double?, Unit> {
    /**
     * Call the function.
     */
    override fun invoke(updatedPrice: Double?) {
        return receiver.updatePrice(updatedPrice)
    }
}
