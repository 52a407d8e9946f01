/*
 * Defines the closed set of checkout actions, each a value holding the data for one change: order
 * items, charges, addresses, customer, pickup time, panel expansion and loading flags. Because the
 * class is sealed, a `when` over CheckoutAction can cover every case, and the data classes compare
 * by value.
 */
package order.editor

import app.order.editor2.OrderEditorCustomerData
import orderaddress.OrderAddressType
import app.orders.mapping.OrderItem
import app.contacts.Customer
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.orders.model.events.OrderAddress
import com.ecwid.android.ui.order.MapCoordinates
import java.util.Date

/**
 * Every action is also a CheckoutStep, so it can go wherever a step is accepted.
 */
sealed class CheckoutAction : CheckoutStep() {
    /**
     * A singleton with no payload, so every reference is the same instance.
     */
    object Empty : CheckoutAction()
    data class SetInitialState(val state: CheckoutState) : CheckoutAction()
    data class AddOrderItem(val orderItem: OrderItem) : CheckoutAction()
    data class RemoveOrderItem(val orderItem: OrderItem) : CheckoutAction()
    /**
     * Holds the item both as it was and as edited.
     */
    data class UpdateOrderItem2(val initialOrderItem: OrderItem, val updatedOrderItem: OrderItem) :
        CheckoutAction()

    /**
     * The changedByUser flag travels with the amount; handling fee and discount carry the same
     * pair.
     */
    data class UpdateShippingCost(val value: Double, val changedByUser: Boolean) : CheckoutAction()
    data class UpdatePaymentMethod(val value: String) : CheckoutAction()
    data class UpdateHandlingFee(val value: Double, val changedByUser: Boolean) : CheckoutAction()
    data class UpdateDiscount(val value: Double, val changedByUser: Boolean) : CheckoutAction()
    data class UpdateShippingMethod(val value: String) : CheckoutAction()
    data class UpdateTaxes(val value: Double) : CheckoutAction()
    data class UpdateTrackingNumber(val trackingNumber: String, val isFromScanner: Boolean) :
        CheckoutAction()

    data class UpdateCustomSurcharge2(val id: String, val value: Double) : CheckoutAction()
    /**
     * A null customer is allowed here.
     */
    data class SetCustomer(val customer: Customer?) : CheckoutAction()
    data class UpdateOrderAddress(
        val orderAddress: OrderAddress,
        val orderAddressType: OrderAddressType
    ) : CheckoutAction()

    data class UpdateOrderAddressCoordinates(
        val mapCoordinates: MapCoordinates,
        val orderAddressType: OrderAddressType
    ) : CheckoutAction()

    data class DeleteOrderAddress(val orderAddressType: OrderAddressType) : CheckoutAction()
    data class SetPickupDateTime(val pickupDateTime: Date) : CheckoutAction()
    /**
     * Pairs an expected customer id with nullable customer data in one action.
     */
    data class CompareAndSetCustomer(
        val expectedCustomerId: Long,
        val customerData: OrderEditorCustomerData?
    ) : CheckoutAction()

    /**
     * Called with no argument this means true, and false must be passed to clear it; SetLoading
     * defaults the same way.
     */
    data class SetRecalculating(val recalculating: Boolean = true) : CheckoutAction()
    data class SetPaymentExpanded(val isExpanded: Boolean) : CheckoutAction()
    data class SetShippingExpanded(val isExpanded: Boolean) : CheckoutAction()
    /**
     * Carries the whole Order together with the saveAfter choice and an update number.
     */
    data class SetRecalculateOrderData(
        val order: Order,
        val saveAfter: Boolean,
        val recalculatedUpdateNumber: Int
    ) : CheckoutAction()

    data class SetLoading(val loading: Boolean = true) : CheckoutAction()
}
