/*
 * Looks up the customer by id on the calling thread, then launches SaveOrderCoroutine in the view
 * model's scope, passing that result, which may be null, as draftOrderId.
 */
package order.editor

import app.contacts.Customer
import kotlinx.coroutines.launch
import mvi.ErrorContext

class SaveOrderLauncher(
    private val viewModel: OrderEditorMiddleware,
    private val orderId: Customer,
    private val actions: ErrorContext<Action2, OrderErrorResult>,
    private val state: CheckoutState
) : () -> Unit {
    override fun invoke() {
        val customer = viewModel.customerStorage.findCustomerById(orderId.customerId)
        val saveOrder = SaveOrderCoroutine(viewModel, orderId, customer, actions, state)
        viewModel.scope.launch { saveOrder.invoke() }
    }
}
