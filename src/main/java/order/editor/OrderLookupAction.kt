/*
 * Reads an order's details from the event tracker, looks up its customer by the order's customer
 * id, and passes both to the callback on the calling thread.
 */
package order.editor

class OrderLookupAction(
    private val viewModel: OrderEditorMiddleware,
    private val orderId: String,
    private val onLoaded: OrderUpdateCallback
) : () -> Unit {
    override fun invoke() {
        val details = viewModel.eventTracker.getDetails(orderId)
        val order = details.order
        val customerId = order.customerId
        val customer = viewModel.customerStorage.findCustomerById(customerId)
        onLoaded.invoke(order, customer)
    }
}
