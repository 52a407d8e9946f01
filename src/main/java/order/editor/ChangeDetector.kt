/*
 * Runs after an order update succeeds and compares the edited checkout state with the loaded one,
 * group by group. It sends one analytics batch with a flag for each group, and then closes the
 * editor. Items are matched by id, while payment and shipping data are compared by equality. A
 * tracking number counts only when it goes from blank to filled.
 */
package order.editor

import mvi.ErrorContext
import app.analytics.Analytics2
import app.analytics.AnalyticsManager
import app.analytics.Screen2
import app.order.editor.OrderEditedParam
import app.order.editor.OrderTracking
import app.order.editor.TaxEvent
import mvi.MviStore
import orderevents.OrderDetails

/**
 * Success callback of an order update: reports what changed between the loaded
 * and the edited state, then finishes editing.
 */
class ChangeDetector(
    private val controller: OrderEditorMiddleware,
    private val updatedState: CheckoutState,
    private val updatedStateInController: CheckoutState,
    private val store: ErrorContext<Action2, OrderErrorResult>
) : (OrderDetails) -> Unit {
    override fun invoke(orderDetails: OrderDetails) {
        // Items without an id are dropped from both sets, so adding or removing id-less items
        // never changes these sets.
        val editedIds = updatedState.selectedOrderItems.mapNotNull { it.id }.toSet()
        val existingIds = updatedStateInController.selectedOrderItems.mapNotNull { it.id }.toSet()

        val orderItems = updatedStateInController.selectedOrderItems
        // Pairs each loaded item with the edited item of the same id, if any
        val zippedItems = orderItems.zip(
            orderItems.map { item ->
                item.id?.let { id -> updatedState.selectedOrderItems.find { it.id == id } }
            }
        )

        // True only when some loaded item has an edited counterpart with the same id that is not
        // equal to it; a removed item pairs with null and is skipped.
        val editedItems = zippedItems.any { (a, b) -> a != null && b != null && a != b }
        // Compares id sets, not sizes: loaded {1, 2} against edited {1, 3} is reported as a count
        // edit even though both hold two items.
        val itemsCountEdited = editedIds != existingIds

        val loadedPayment = updatedStateInController.paymentData
        val editedPayment = updatedState.paymentData
        // Taxes, discount and the discount flag are zeroed on both sides, so a change only in
        // those fields does not count as a payment edit; discount has its own flag below.
        val paymentEdited = loadedPayment.copy(
            taxes = 0.0,
            discount = 0.0,
            discountChangedByUser = false
        ) != editedPayment.copy(
            taxes = 0.0,
            discount = 0.0,
            discountChangedByUser = false
        )

        // True whenever the edited state has a customer, whether or not it matches the loaded one.
        val customerEdited = updatedState.customerData?.customer != null

        val discountEdited = updatedStateInController.paymentData.discount !=
            updatedState.paymentData.discount

        val loadedShipping = updatedStateInController.shippingData
        val editedShipping = updatedState.shippingData
        val shippingEdited = loadedShipping.shippingCost != editedShipping.shippingCost
        val shippingAddressEdited = loadedShipping.shippingAddress != editedShipping.shippingAddress
        val shippingMethodEdited = loadedShipping.shippingMethod != editedShipping.shippingMethod
        val billingAddressEdited = loadedPayment.billingAddress != editedPayment.billingAddress
        val handlingFeeEdited = loadedShipping.handlingFee != editedShipping.handlingFee
        val tipsEdited = loadedPayment.customSurcharges != editedPayment.customSurcharges

        val viewState = updatedState.viewState
        // Null when the tax input is hidden, and listOfNotNull then drops it, leaving eleven
        // entries instead of twelve.
        val taxSummaryEvent =
            if (viewState.isTaxInputVisible) {
                TaxEvent.TaxTapped(viewState.taxesTapped)
            } else {
                null
            }

        val events = listOfNotNull(
            OrderEditedParam.ItemEdited("item_edited", editedItems),
            OrderEditedParam.ItemCountEdited("item_count_edited", itemsCountEdited),
            OrderEditedParam.CustomerEdited("customer_edited", customerEdited),
            OrderEditedParam.DiscountEdited("discount_edited", discountEdited),
            OrderEditedParam.ShippingCostEdited("shipping_cost_edited", shippingEdited),
            OrderEditedParam.ShippingAddressEdited("shipping_address_edited", shippingAddressEdited),
            OrderEditedParam.ShippingCarrierEdited("shipping_carrier_edited", shippingMethodEdited),
            OrderEditedParam.BillingAddressEdited("billing_address_edited", billingAddressEdited),
            OrderEditedParam.PaymentEdited("payment_edited", paymentEdited),
            OrderEditedParam.HandlingFeeEdited("handling_fee_edited", handlingFeeEdited),
            OrderEditedParam.TipsEdited("tips_edited", tipsEdited),
            taxSummaryEvent
        )

        OrderTracking.trackEvents(AnalyticsManager.ScreenTracker(Screen2.ORDER_EDITOR), "order_edited", events)

        val trackingNumberWasBlank = loadedShipping.trackingNumber.isBlank()
        val trackingNumberIsBlank = editedShipping.trackingNumber.isBlank()
        // Only a blank-to-filled change is tracked; replacing or clearing an existing number sends
        // nothing.
        if (trackingNumberWasBlank && !trackingNumberIsBlank) {
            Analytics2.trackGlobalEvent(
                "tracking_number_added",
                Pair("screen_name", Screen2.ORDER_EDITOR.screenName),
                Pair(
                    "added_by_scanner",
                    editedShipping.isTrackingNumberAddedFromScanner.toString()
                ),
                Pair("ship_order", "false")
            )
        }

        // After tracking, the steps run in this order: emit a confirmable error result, open the
        // empty screen, then dispatch the order details. The details reach other screens through
        // SendOnOrderUpdated, which the event bridge's handleEffect posts to the event bus when it
        // arrives as an effect.
        store.emit(OrderErrorResult.ConfirmableError)
        store.onAction(OpenScreenAction.OpenEmptyScreen)
        store.onAction(OrderEvent.SendOnOrderUpdated(orderDetails))
    }
}
