/*
 * Forwards an id and price pair, unchecked and unchanged, to the fragment's action dispatcher as
 * one CheckoutEvent.CustomSurchargeChanged event on each call.
 */
package galriria

import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import order.editor.CheckoutEvent

class NamedPriceActionFunction(
    private val receiver: OrderEditorFragment,
) : (String, Double) -> Unit {

    override fun invoke(
        id: String,
        price: Double,
    ) {
        receiver.actionDispatcher.onAction(CheckoutEvent.CustomSurchargeChanged(id, price))
    }
}
