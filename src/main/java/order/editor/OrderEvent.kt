/*
 * Sealed events about an order being edited, all subtypes of Action2, so they can travel the same
 * path as other Action2 values. Data classes give value equality, so two events with equal fields
 * compare equal.
 */
package order.editor

import orderaddress.OrderAddressType
import app.contacts.Customer
import app.orders.mapping.OrderItem
import app.orders4.CustomItem
import com.ecwid.android.orders.model.events.OrderAddress
import orderevents.OrderDetails

internal sealed class OrderEvent : Action2() {
    data class TrackingNumberUpdated(
        val trackingNumber: String,
        val isFromScanner: Boolean,
    ) : OrderEvent()

    data class CustomItemSelected(val customItem: CustomItem) : OrderEvent()

    data class OrderItemCreated(val orderItem: OrderItem) : OrderEvent()

    /**
     * Carries both the updated and the initial item, so the handler sees both versions of the same
     * entry.
     */
    data class OrderItemUpdated(
        val updatedOrderItem: OrderItem,
        val initialOrderItem: OrderItem,
    ) : OrderEvent()

    data class OrderItemDeleted(val orderItem: OrderItem) : OrderEvent()

    data class CustomerSelected(val customer: Customer) : OrderEvent()

    data class CustomerUpdated(val customer: Customer) : OrderEvent()

    data class CustomerDeleted(val customerId: Long) : OrderEvent()

    /**
     * Has the same productId and nullable variationId shape as OpenOrderItemCreationScreen.
     */
    data class ProductSelected(val productId: Long, val variationId: Long?) : OrderEvent()

    /**
     * orderAddressType picks which of the order's addresses the OrderAddress applies to.
     */
    data class OrderAddressUpdated(
        val orderAddress: OrderAddress,
        val orderAddressType: OrderAddressType,
    ) : OrderEvent()

    /**
     * Deletion needs only the address type, not the address itself.
     */
    data class OrderAddressDeleted(val orderAddressType: OrderAddressType) : OrderEvent()

    data class SendSetSelectedCustomer(val customer: Customer) : OrderEvent()

    data class SendOnOrderUpdated(val orderDetails: OrderDetails) : OrderEvent()

    data class SendOnOrderDeleted(val orderId: String) : OrderEvent()
}
