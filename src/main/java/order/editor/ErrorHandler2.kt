/*
 * Adapts a Throwable callback into a call to OrderEditorMiddleware.showError with the held error
 * context.
 */
package order.editor

import mvi.ErrorContext
import mvi.MviStore

class ErrorHandler2( val model: OrderEditorMiddleware, val store: ErrorContext<Action2, OrderErrorResult>) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        OrderEditorMiddleware.showError(e, store)
    }
}
