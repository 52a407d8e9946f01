/*
 * Holds the immutable state of the order editor. Its flags and net total are derived from its
 * fields at construction, and its comparison checks only the parts that affect the order.
 */
package order.editor

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import app.core2.NumberUtils
import app.order.editor2.OrderEditorCustomerData
import app.orders.mapping.OrderItem

data class OrderEditorState(
    val selectedOrderItems: List<OrderItem> = emptyList(),
    val customerData: OrderEditorCustomerData? = null,
    val viewState: ViewState = ViewState(),
    val paymentData: PaymentData = PaymentData(),
    val shippingData: ShippingData = ShippingData(),
    val orderTotal: OrderTotal = OrderTotal(),
    val orderId: String? = null,
    val fulfillmentStatus: FulfillmentStatus = FulfillmentStatus.Undefined,
    val pricesIncludeTax: Boolean = false,
    val discountCouponCode: String? = null,
    val couponDiscount: Double? = null,
    val volumeDiscount: Double? = null,
    val membershipBasedDiscount: Double? = null,
    val totalAndMembershipBasedDiscount: Double? = null,
    val updatedNumber: Int = 0,
    val recalculatedNumber: Int = 0
) {
    /**
     * A null selected flag counts as unselected.
     */
    val hasSelectedItemsWithFlag = selectedOrderItems.any { it.selected == true }

    val orderIdIsMissing = orderId == null
    val hasOrderId = !orderIdIsMissing

    // subtotal minus the prices of the items that are not excluded from the total
    val nonExcludedTotal: Double = run {
        // Items whose excludedFromTotal is null or true are skipped. For example, a subtotal of
        // 100 with two included items priced 30 and 20 gives 50.
        val calculatedTotal =
            selectedOrderItems
                .filter { it.excludedFromTotal == false }
                .sumOf { NumberUtils.toDoubleOrZero(it.price) }
        orderTotal.subtotal - calculatedTotal
    }

    /**
     * Ignores viewState, orderId, the discounts and both counters. Customers compare through
     * customerData?.customer, so a null customerData matches one with a null customer.
     */
    fun differsFrom(that: OrderEditorState): Boolean =
        paymentData != that.paymentData ||
        shippingData != that.shippingData ||
        orderTotal != that.orderTotal ||
        customerData?.customer != that.customerData?.customer ||
        selectedOrderItems != that.selectedOrderItems
}
