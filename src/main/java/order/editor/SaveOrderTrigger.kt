/*
 * Builds an UpdateOrderAction that uses force as its notifyOnSuccess flag and hands it to
 * executeOnIo together with the step and state.
 */
package order.editor

import mvi.ErrorContext

class SaveOrderTrigger(
    private val viewModel: OrderEditorMiddleware,
    private val force: Boolean,
    private val step: Action2,
    private val state: CheckoutState,
    private val actions: ErrorContext<Action2, OrderErrorResult>
) : () -> Unit {
    override fun invoke() {
        val update = UpdateOrderAction(actions, state, viewModel, force)
        viewModel.executeOnIo(step, state, actions, update)
    }
}
