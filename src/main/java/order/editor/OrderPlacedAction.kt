/*
 * Runs after an order is created. It builds order-editor analytics parameters from the state
 * snapshot and sends them as one new_order_created event, then records orders_placed_on_mobile
 * through the repository. Next it emits ConfirmableError and dispatches navigation to the new
 * order's details. It may then launch loading of the order on the middleware's scope, and finally
 * starts order syncing.
 */
package order.editor

import mvi.ErrorContext
import app.analytics.Analytics2
import app.analytics.AnalyticsManager
import app.analytics.Screen2
import app.order.editor.OrderEditedParam
import app.order.editor.OrderTracking
import app.order.editor.TaxEvent
import app.orders4.OrdersModel
import com.ecwid.android.data.orders.objects.Order
import com.google.android.gms.internal.measurement.y6_2
import java.util.Locale
import kotlinx.coroutines.launch
import mvi.MviStore

/**
 * When order created send analytics and go to order details
 */
class OrderPlacedAction(val viewModel: OrderEditorMiddleware, val state: OrderEditorState, val store: ErrorContext<Action2, OrderErrorResult>): Function1<Order, Unit> {
    override fun invoke(createdOrder: Order) {

        // The analytics address is the baseline: the shipping and billing address flags below are
        // true only when those addresses differ from it.
        val previousAddress = viewModel.analytics.address
        val previousPayment = state.paymentData
        val previousItems = state.selectedOrderItems.size
        val previousUser = state.customerData
        val isUserUsed = previousUser?.customer != null

        val isDiscountUsed = y6_2.e(previousPayment.discount)
        val isShippingCostUsed = y6_2.e(state.shippingData.shippingCost)
        val isShippingAddressUsed = state.shippingData.shippingAddress != previousAddress
        val isPaymentAddressUsed = state.paymentData.billingAddress != previousAddress
        // Compares billing to shipping directly, so it is true whenever the two differ, regardless
        // of the baseline.
        val isPaymentAddressOther = state.paymentData.billingAddress != state.shippingData.shippingAddress
        val isTaxInputVisible = state.viewState.isTaxInputVisible

        val itemsUsed = OrderEditedParam.Items("items", previousItems)
        val userUsed = OrderEditedParam.Customer("customer", isUserUsed)
        val discountUsed = OrderEditedParam.Discount( "discount", isDiscountUsed)
        val shippingCostUsed = OrderEditedParam.ShippingCost("shipping_cost",isShippingCostUsed)
        val shippingAddressUsed = OrderEditedParam.ShippingAddress("shipping_address",isShippingAddressUsed)
        val paymentFillUsed = OrderEditedParam.PaymentAddressFilled( "payment_address_filled", isPaymentAddressUsed )
        val paymentAddressOther = OrderEditedParam.PaymentAddressOther( "payment_address_other", isPaymentAddressOther )
        // Formatted with two decimals in the default locale, so a total of 12.5 becomes 12.50, or
        // 12,50 where comma is the decimal separator.
        val orderSum = OrderEditedParam.OrderSum( "order_sum", String.format(Locale.getDefault(), "%.2f", createdOrder.total))
        val isTapped = TaxEvent.TaxTapped(state.viewState.taxesTapped)

        val analyticsTracker = AnalyticsManager.ScreenTracker(Screen2.ORDER_EDITOR)
        // listOfNotNull drops the tax parameter when the tax input was hidden, leaving eight
        // parameters instead of nine.
        val events = listOfNotNull(itemsUsed, userUsed, discountUsed, shippingCostUsed, shippingAddressUsed, paymentFillUsed, paymentAddressOther, orderSum, if (isTaxInputVisible) isTapped else null)
        OrderTracking.trackEvents(analyticsTracker, "new_order_created", events)

        viewModel.ordersRepository.trackEvent("orders_placed_on_mobile")
        store.emit(OrderErrorResult.ConfirmableError)
        store.onAction(OpenScreenAction.OpenOrderDetails(createdOrder.orderId))
        val taxInvoiceSettings = viewModel.settingsProvider.getAccountSettings().taxInvoiceSettings
        // Loading starts only when settings exist, report success and carry exactly
        // ON_ORDER_PLACED; it then runs asynchronously after navigation has been dispatched.
        if( taxInvoiceSettings != null && taxInvoiceSettings.success && taxInvoiceSettings.message == "ON_ORDER_PLACED" ) {
            viewModel.scope.launch { viewModel.loadOrderCoroutine(createdOrder) }
        }
        OrdersModel.instance.startSyncing()
    }
}
