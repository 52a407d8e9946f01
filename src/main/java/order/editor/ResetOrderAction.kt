/*
 * Zero-argument callback that turns loading off, navigates to an empty screen, emits
 * ConfirmableError, then dispatches SendOnOrderDeleted for the held order id, in that order.
 */
package order.editor

import mvi.ErrorContext
import mvi.MviStore

class ResetOrderAction( val store: ErrorContext<Action2, OrderErrorResult>, val model: OrderEditorMiddleware, val orderId: String): Function0<Unit> {
    override fun invoke() {
        store.onAction(CheckoutAction.SetLoading(false))
        store.onAction(OpenScreenAction.OpenEmptyScreen)
        store.emit(OrderErrorResult.ConfirmableError)
        store.onAction(OrderEvent.SendOnOrderDeleted(orderId))
    }

}
