package galriria

import order.editor.CheckoutEvent

/**
 * Emits the section action event through the callback it was given.
 */
class ActionSinkLambda(
    private val callback: (CheckoutEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        callback(CheckoutEvent.SectionActionRequested)
    }
}
