package order.editor

import mvi.ErrorContext<Action2, OrderErrorResult>

class SaveOrderTrigger(
    private val viewModel: OrderEditorMiddleware,
    private val force: Boolean,
    private val step: CheckoutStep?,
    private val state: CheckoutState,
    private val actions: MessageDispatcher
) : () -> Unit {
    /**
     * force becomes the update's notifyOnSuccess flag; the update itself is run through
     * executeStep.
     */
    override fun invoke() {
        val update = UpdateOrderAction(actions, state, viewModel, force)
        viewModel.executeStep(step, state, actions, update)
    }
}
