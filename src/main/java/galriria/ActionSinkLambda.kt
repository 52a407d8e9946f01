package galriria

import order.editor.CheckoutEvent

/**
 * Emits the order deletion event through the callback it was given (the order editor's delete confirmation).
 */
class ActionSinkLambda(
    private val callback: (CheckoutEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        callback(CheckoutEvent.DeleteOrderClicked)
    }
}
