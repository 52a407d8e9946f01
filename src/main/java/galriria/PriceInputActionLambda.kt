package galriria

import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import com.ecwid.android.uikit.widgets.OneLinePriceInputView
import order.editor.CheckoutEvent

/**
 * Forwards price edits to the fragment's dispatcher, building the event through the supplied
 * mapping function.
 */
class PriceInputActionLambda(
    private val fragment: OrderEditorFragment,
    private val view: OneLinePriceInputView,
    private val function: (Double) -> CheckoutEvent,
) : (Double) -> Unit {

    override fun invoke(price: Double) {
        // Only changes made while the field is enabled and focused (user input) are dispatched
        if (view.isEnabled && view.hasFocus()) {
            // The event is built only once the guard passes.
            fragment.actionDispatcher.onAction(function(price))
        }
    }
}
