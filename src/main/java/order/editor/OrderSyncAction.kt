/*
 * Builds a complete OrderEditorState from a synced order and an optional customer, then hands that
 * state to the editor. The payment, shipping and total sections come from the order, with empty
 * strings, empty lists or zero defaults where fields are missing. The state is first dispatched as
 * SetInitialState. Next, the presenter's openAddressMap is called for the shipping address and
 * then for the billing address, with the same state and dispatcher each time. The same instance is
 * then stored as the presenter's draftState.
 */
package order.editor

import mvi.ErrorContext
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.orders.model.events.OrderAddress
import app.contacts.Customer
import app.order.editor2.OrderEditorCustomerData
import app.core2.NumberUtils
import mvi.MviStore
import orderaddress.OrderAddressType

class OrderSyncAction(
    private val fallbackValue: Boolean,
    private val store: ViewState,
    private val dispatcher: ErrorContext<Action2, OrderErrorResult>,
    private val presenter: OrderEditorMiddleware,
    private val router: CheckoutEvent.FragmentCreated
) : Function2<Order, Customer?, Unit> {

    override fun invoke(syncedOrder: Order, syncedCustomer: Customer?) {
        val paymentData = PriceState(
            paymentMethod = syncedOrder.paymentMethod ?: "",
            taxes = syncedOrder.tax,
            discount = syncedOrder.discount,
            discountChangedByUser = syncedOrder.discountInfos.isNotEmpty(),
            billingAddress = syncedOrder.billingPerson.let {
                if (it == null) {
                    OrderAddress("", Location.Factory.empty(), "")
                } else {
                    OrderAddress(it.name, it.location, it.phone)
                }
            },
            customSurcharges = syncedOrder.customSurcharges ?: emptyList(),
        )
        val shippingData = syncedOrder.run {
            ShippingData(
                trackingNumber = trackingNumber ?: "",
                shippingMethod = shippingOption?.shippingMethodName ?: "",
                pickupAvailable = isReadyForPayment(),
                pickupDateTime = pickUpTime,
                shippingCost = NumberUtils.toDoubleOrZero(shippingOption?.shippingRate),
                shippingCostChangedByUser = shippingOption?.shippingRate != null,
                handlingFee = NumberUtils.toDoubleOrZero(handlingFeeInfo?.value),
                handlingFeeName = handlingFeeInfo?.name ?: "",
                handlingFeeChangedByUser = handlingFeeInfo != null,
                shippingOption = shippingOption,
                shippingAddress = shippingPerson.let {
                    if (it == null) {
                        OrderAddress("", Location.Factory.empty(), "")
                    } else {
                        OrderAddress(it.name, it.location, it.phone)
                    }
                },
            )
        }
        val orderTotal = syncedOrder.run {
            OrderTotal(
                subtotal,
                total,
            )
        }
        val orderState = OrderEditorState(
            viewState = store,
            orderId = syncedOrder.orderId,
            pricesIncludeTax = syncedOrder.pricesIncludeTax ?: fallbackValue,
            fulfillmentStatus = syncedOrder.fulfillmentStatus,
            selectedOrderItems = syncedOrder.items,
            updatedNumber = 0,
            paymentData = paymentData,
            shippingData = shippingData,
            orderTotal = orderTotal,
            discountCouponCode = syncedOrder.discountCoupon?.uniqueCouponCode,
            couponDiscount = syncedOrder.couponDiscount,
            volumeDiscount = syncedOrder.volumeDiscount,
            totalAndMembershipBasedDiscount = syncedOrder.totalAndMembershipBasedDiscount,
        ).copy(
            customerData = OrderEditorCustomerData(
                syncedCustomer,
                null,
                null,
            )
        )
        // The order of calls is fixed here: the initial state is dispatched first, the shipping
        // address is handled before billing, and draftState is assigned only after both calls
        // return.
        dispatcher.onAction(CheckoutAction.SetInitialState(orderState))
        presenter.openAddressMap(
            orderState.shippingData.shippingAddress,
            OrderAddressType.SHIPPING,
            router,
            orderState,
            dispatcher
        )
        presenter.openAddressMap(
            orderState.paymentData.billingAddress,
            OrderAddressType.BILLING,
            router,
            orderState,
            dispatcher
        )
        // This is the same instance that was dispatched, so the draft matches the initial state.
        presenter.draftState = orderState
    }
}
