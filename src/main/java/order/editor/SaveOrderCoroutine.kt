/*
 * Loads a customer's saved billing and shipping addresses on the io dispatcher and dispatches
 * them, with the customer id, as a CompareAndSetCustomer action. It then uses them to fill in the
 * order's billing and shipping addresses where those are still empty. The fill-in step runs only
 * when draftOrderId is non-null, and it reads the CheckoutState given at construction.
 */
package order.editor

import orderaddress.OrderAddressType
import app.contacts.Customer
import app.contacts.OrderAddresses
import app.order.editor2.OrderEditorCustomerData
import app.orders.OrderSnapshotQuery
import app.realm2.AppDispatchers
import com.ecwid.android.orders.model.events.OrderAddress
import mvi.ErrorContext

class SaveOrderCoroutine(
    private val viewModel: OrderEditorMiddleware,
    private val orderId: Customer,
    private val draftOrderId: Customer?,
    private val actions: ErrorContext<Action2, OrderErrorResult>,
    private val state: CheckoutState
) {
    suspend operator fun invoke() {
        val customerId: Long = orderId.customerId
        // A null result passes this nullable cast and makes both addresses below null.
        val orderAddresses = AppDispatchers.io(OrderSnapshotQuery(viewModel.eventTracker, customerId)) as OrderAddresses?
        val billingAddress = orderAddresses?.billing?.let { OrderAddress(it.name, it.location, it.phone) }
        val shippingAddress = orderAddresses?.shipping?.let { OrderAddress(it.name, it.location, it.phone) }
        val customerData = OrderEditorCustomerData(
            draftOrderId,
            billingAddress,
            shippingAddress
        )
        // Dispatched every time, even when draftOrderId is null.
        actions.onAction(CheckoutAction.CompareAndSetCustomer(customerId, customerData))
        val current = draftOrderId
        if (current != null) {
            // An existing non-empty billing address is kept; otherwise dispatchAddressUpdate gets
            // both the loaded address and the current one.
            if (state.paymentData.billingAddress.isEmpty) {
                val address = billingAddress
                val currentBilling = state.paymentData.billingAddress
                OrderEditorMiddleware.Companion.dispatchAddressUpdate(
                    address,
                    currentBilling,
                    actions,
                    OrderAddressType.BILLING
                )
            }
            val prevShipping = state.shippingData
            // Shipping is filled only when it is empty and hasSelectedItemsWithFlag is true; both
            // checks must pass.
            if (prevShipping.shippingAddress.isEmpty && state.hasSelectedItemsWithFlag) {
                val shipping = shippingAddress
                val currentShipping = state.shippingData.shippingAddress
                OrderEditorMiddleware.Companion.dispatchAddressUpdate(
                    shipping,
                    currentShipping,
                    actions,
                    OrderAddressType.SHIPPING
                )
            }
        }
    }
}
