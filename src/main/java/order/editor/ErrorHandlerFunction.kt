/*
 * Adapts a throwable callback by forwarding each throwable, with the source action and error
 * context, to OrderEditorMiddleware.handleError.
 */
package order.editor

import mvi.ErrorContext
import mvi.MviStore

internal class ErrorHandlerFunction(
    private val source: Action2,
    private val owner: OrderEditorMiddleware,
    state: OrderEditorState,
    private val callback: ErrorContext<Action2, OrderErrorResult>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        OrderEditorMiddleware.handleError(throwable, source, callback)
    }
}
