/*
 * Handles the filter screen's apply button. An empty filter only dismisses the modal. Otherwise
 * each filter part that is set is reported in one analytics event, the filter is saved with the
 * store id as the current order filter settings, the filtered order list is reset and the filtered
 * orders screen is shown. The saved name is the store's filter name only when the filter equals
 * the store's saved filter.
 */
package app.orders.filter

import android.view.View
import app.account2.StoreStateHolder
import app.analytics.Analytics2
import app.api.AnalyticsTracker
import app.callbacks4.ModalResult
import app.modal2.NavigatorType
import app.orders4.OrdersModel
import app.orderfilter.OrderFilterUtils
import app.screens.FilteredOrdersScreen
import app.views.handleOneClick
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import com.ecwid.android.ui.order.items.OrderFulfillmentType
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

internal class FilterApplyClickListener(
    private val fragment: FilterOrdersFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        handleOneClick(v)
        val vm = fragment.viewModel
        val filter = vm.state
        if (filter.isEmpty()) {
            // Nothing is chosen, so the modal closes with a null result and no event is sent.
            AnalyticsTracker.getNavigatorContainer(NavigatorType.MODAL).dismiss(ModalResult(null))
        } else {
            val analytics = vm.analytics
            // Key and value pairs collected in the order below and sent together as one event.
            val pairs = arrayListOf<Pair<String, String>>()
            OrderFilterUtils.addDateFilter("date_filtered", filter.createOrderDate, pairs)
            val paymentStatuses = filter.paymentStatuses
            if (paymentStatuses.isNotEmpty()) {
                // Each status becomes its analytics label, and the labels are joined with ", "
                // into one value.
                pairs.add(Pair("payment_status_filtered", paymentStatuses.joinToString(transform = analytics::getOpenEventPaymentStatus)));
            }
            val fulfillmentStatuses = filter.fulfillmentStatuses
            if (fulfillmentStatuses.isNotEmpty()) {
                pairs.add(Pair("fulfillment_status_filtered", fulfillmentStatuses.joinToString(transform = analytics::getOpenEventOrderStatus)));
            }
            val fulfillmentTypes = filter.fulfillmentTypes
            if (fulfillmentTypes.isNotEmpty()) {
                // For example, SHIPPING and DELIVERY give "shipping, local_delivery".
                val types = fulfillmentTypes.map { type ->
                    when (type) {
                        OrderFulfillmentType.SHIPPING -> "shipping"
                        OrderFulfillmentType.PICKUP -> "pickup"
                        OrderFulfillmentType.DELIVERY -> "local_delivery"
                    }
                }
                pairs.add(Pair("fulfilment_type_filtered", types.joinToString()));
            }
            OrderFilterUtils.addDateFilter("pickup_and_delivery_date_filtered", filter.deliveryDate, pairs);
            if (filter.shippingMethodNames.isNotEmpty()) {
                // Several advanced filters share this key, so the event can hold it more than
                // once; a shipping method and a carrier both set give two pairs.
                pairs.add("advanced_filter_applied" to "shipping_method_filtered")
            }
            if (filter.carrierFields.isNotEmpty()) {
                pairs.add("advanced_filter_applied" to "carrier_filtered")
            }
            OrderFilterUtils.addBinaryOptionsFilter(pairs, "without_tracking_number", filter.withoutTrackingNumber)
            if (filter.paymentMethodNames.isNotEmpty()) {
                pairs.add("advanced_filter_applied" to "payment_method_filtered")
            }
            if (filter.coupons.isNotEmpty()) {
                pairs.add("advanced_filter_applied" to "discount_coupon_filtered")
            }
            OrderFilterUtils.addBinaryOptionsFilter(pairs, "only_with_discount", filter.hasDiscount)
            OrderFilterUtils.addBinaryOptionsFilter(pairs, "only_with_tips", filter.hasTips)
            OrderFilterUtils.addBinaryOptionsFilter(pairs, "only_with_customer_comment", filter.hasCustomerComments)
            OrderFilterUtils.addBinaryOptionsFilter(pairs, "only_with_staff_note", filter.hasStaffNote)
            // The spread passes each pair as a separate vararg argument.
            Analytics2.trackGlobalEvent("orders_filter_changed", *pairs.toTypedArray())
            val storeSettings = vm.storeSettings
            // The match uses equals, so a filter equal by value to the stored one keeps its name;
            // any change gives null.
            val name = when (filter) {
                storeSettings.filter -> storeSettings.filterName
                else -> null
            }
            // A null store id stays null rather than becoming the text "null".
            val spec = FilterStoreOrdersSettings(name, StoreStateHolder.storeIdHolder.storeId?.toString(), filter = filter)
            OrdersModel.filterSettings.set(spec)
            // The settings are replaced before the filtered list is reset and the
            // filtered screen is shown.
            OrdersModel.filterOrdersList().reset()
            AnalyticsTracker.getNavigatorContainer(NavigatorType.MODAL).show(FilteredOrdersScreen())
        }
    }
}
