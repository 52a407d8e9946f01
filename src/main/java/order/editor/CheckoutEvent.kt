/*
 * Defines the closed set of user and lifecycle events the checkout editor can receive, as subtypes
 * of CheckoutStep. Events that carry input are data classes holding the new value, the chosen item
 * or a date. Events with nothing to carry are singleton objects. Because the class is sealed,
 * every subtype is listed here, so a when over CheckoutEvent can be exhaustive without an else
 * branch.
 */
package order.editor

import app.orders.mapping.OrderItem
import java.util.Date

sealed class CheckoutEvent : CheckoutStep() {
    /**
     * Both item events carry the whole OrderItem, and as data classes, two events for equal items
     * compare equal.
     */
    data class OrderItemClicked(val orderItem: OrderItem) : CheckoutEvent()
    data class RemoveOrderItemClicked(val orderItem: OrderItem) : CheckoutEvent()
    data class ShippingMethodChanged(val value: String) : CheckoutEvent()
    data class PaymentMethodChanged(val value: String) : CheckoutEvent()
    data class ShippingCostChanged(val value: Double) : CheckoutEvent()
    data class HandlingFeeChanged(val value: Double) : CheckoutEvent()
    data class TaxesChanged(val value: Double) : CheckoutEvent()
    data class DiscountChanged(val value: Double) : CheckoutEvent()
    /**
     * Carries an id with the amount, so one entry among several custom surcharges can be targeted.
     */
    data class CustomSurchargeChanged(val id: String, val value: Double) : CheckoutEvent()
    data class ShippingExpandedChanged(val isExpanded: Boolean) : CheckoutEvent()
    data class PaymentExpandedChanged(val isExpanded: Boolean) : CheckoutEvent()
    /**
     * Date and time are picked in separate events, and each carries a full java.util.Date.
     */
    data class PickupDateSelected(val selectedDate: Date) : CheckoutEvent()
    data class PickupTimeSelected(val selectedTime: Date) : CheckoutEvent()
    data class NetworkStatusChanged(val isOnline: Boolean) : CheckoutEvent()
    /**
     * orderId is nullable, so handlers must cope with an event that carries no id.
     */
    data class FragmentCreated(val orderId: String?) : CheckoutEvent()
    object ItemsSectionClicked : CheckoutEvent()
    object ScreenClosed : CheckoutEvent()
    object AddCustomerClicked : CheckoutEvent()
    object PlaceOrderClicked : CheckoutEvent()
    object AddOrderItemClicked : CheckoutEvent()
    object TaxesTapped : CheckoutEvent()
    object BackClicked : CheckoutEvent()
    object SendInvoiceClicked : CheckoutEvent()
    object UpdateOrderClicked : CheckoutEvent()
    object ShippingAddressClicked : CheckoutEvent()
    object ViewDestroyed : CheckoutEvent()
    object SaveOrderClicked : CheckoutEvent()
    object DeleteOrderClicked : CheckoutEvent()
    object ViewResumed : CheckoutEvent()
    object CustomerClicked : CheckoutEvent()
    object CustomerRemoved : CheckoutEvent()
    object RetryClicked : CheckoutEvent()
    object Undo : CheckoutEvent()
    object DoneClicked : CheckoutEvent()
    object TrackingNumberClicked : CheckoutEvent()
    object BillingAddressClicked : CheckoutEvent()
    object BillingAddressMapClicked : CheckoutEvent()
    object ShippingAddressMapClicked : CheckoutEvent()
    object CancelClicked : CheckoutEvent()
    object DismissClicked : CheckoutEvent()
    object EditClicked : CheckoutEvent()
    object SectionActionRequested : CheckoutEvent()
}
