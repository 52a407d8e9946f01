package order.editor

import mvi.ErrorContext
import mvi.MviStore

/**
 * Error callback: invoked when an order update fails.
 * Handles the error through the controller.
 */
class ErrorHandler(
    private val state: Action2,
    private val controller: OrderEditorMiddleware,
    private val checkoutState: CheckoutState,
    private val store: ErrorContext<Action2, OrderErrorResult>
) : (Throwable) -> Unit {
    /**
     * Passes the step captured when this handler was built, not the step current when the error
     * arrives.
     */
    override fun invoke(error: Throwable) =
        OrderEditorMiddleware.handleError(error, state, store)
}
