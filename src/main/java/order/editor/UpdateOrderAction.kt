/*
 * Recalculates an order synchronously: it turns the recalculating flag on, converts the state into
 * an update request sent through the payment repository, and dispatches the mapped result with the
 * notify flag and the state's updatedNumber.
 */
package order.editor

import app.core2.CallExecutor
import com.ecwid.android.data.orders.api.network.OrderResponseMapper
import app.orders.mapping2.toUpdateOrder
import orders.network.CalculateOrderCallLambda
import java.io.IOException
import mvi.ErrorContext

class UpdateOrderAction(
    private val actions: ErrorContext<Action2, OrderErrorResult>,
    private val state: CheckoutState,
    private val viewModel: OrderEditorMiddleware,
    private val notifyOnSuccess: Boolean
) : () -> Unit {
    override fun invoke() {
        actions.onAction(CheckoutAction.SetRecalculating(true))
        val order = toUpdateOrder(state, true)
        try {
            val dto = OrderResponseMapper.mapOrder(CallExecutor.execute(CalculateOrderCallLambda(viewModel.paymentRepository, order)))
            // Clears an error flag left by an earlier failure, but only after a successful call.
            viewModel.hasError.compareAndSet(true, false)
            actions.onAction(CheckoutAction.SetRecalculateOrderData(dto, notifyOnSuccess, state.updatedNumber))
        } catch (exception: IOException) {
            // Only IOException is caught; any other exception propagates after the finally block.
            OrderEditorMiddleware.Companion.wrapIoException(viewModel, exception)
        } finally {
            // Runs on both success and failure, so recalculating is switched off on every path.
            actions.onAction(CheckoutAction.SetRecalculating(false))
        }
    }
}
