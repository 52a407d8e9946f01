/*
 * Holds the order filter settings being edited, starting from the store's saved filter. It also
 * records analytics when the screen opens, when a date range is picked and when selection options
 * are reported. All edits go through updateSettings, which rebuilds the whole settings object from
 * named arguments; each omitted argument defaults to its current state value, so callers change
 * only the fields they name. The date and selection handlers only send events and never change
 * state.
 */
package app.orders.filter

import app.analytics.Analytics2
import app.api.AnalyticsTracker
import app.time.Clock
import app.statuses.StatusService as LogService
import app.mvi.StateViewModel
import app.orderfilter.FilterDateSelectedEvent
import app.orderfilter.FilterOptionsSelectedEvent
import app.orderfilter.FilterOrdersStore
import app.orderfilter.OrderFilterUtils
import app.orders4.OrdersModel
import com.ecwid.android.data.orders.objects.FilterDate
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.ui.order.FilterOrdersCouponItem
import com.ecwid.android.ui.order.FilterOrdersSelectionItem
import com.ecwid.android.ui.order.items.OrderFulfillmentType
import app.profile3.ProfileRepository
import orders.filter.FilterDateChipItem
import orders.filter.OrderFilterField

public class FilterOrdersViewModel(
    val storeSettings: FilterStoreOrdersSettings,
    private val orderRepository: FilterOrdersStore,
    private val optionsRepository: Clock,
    val analytics: OrderFilterUtils,
    private val navigator: OrdersModel,
    private val dataSource: ProfileRepository,
    internal val logger: LogService,
) : StateViewModel<FilterOrdersSettings, Any>() {

    init {
        // Sent once per view model creation. The flag is the text "true" when the saved filter has
        // nothing set, converted with toString().
        Analytics2.trackGlobalEvent(
            "order_filters_opened",
            "no_filters_set" to storeSettings.filter.isEmpty().toString()
        )
        // Copies the four option lists from the store's filter into state, and every other field
        // keeps its value.
        updateState {
            copy(
                shippingMethodNames = storeSettings.filter.shippingMethodNames,
                carrierFields = storeSettings.filter.carrierFields,
                paymentMethodNames = storeSettings.filter.paymentMethodNames,
                coupons = storeSettings.filter.coupons,
            )
        }
    }

    /**
     * The defaults read state at call time, so updateSettings(hasTips = true) keeps every other
     * field as it is now.
     */
    fun updateSettings(
        createOrderDate: FilterDate? = state.createOrderDate,
        paymentStatuses: List<PaymentStatus> = state.paymentStatuses,
        fulfillmentStatuses: List<FulfillmentStatus> = state.fulfillmentStatuses,
        fulfillmentTypes: List<OrderFulfillmentType> = state.fulfillmentTypes,
        deliveryDate: FilterDate? = state.deliveryDate,
        shippingMethodNames: List<FilterOrdersSelectionItem> = state.shippingMethodNames,
        carrierFields: List<FilterOrdersSelectionItem> = state.carrierFields,
        withoutTrackingNumber: Boolean = state.withoutTrackingNumber,
        paymentMethodNames: List<FilterOrdersSelectionItem> = state.paymentMethodNames,
        coupons: List<FilterOrdersCouponItem> = state.coupons,
        hasDiscount: Boolean = state.hasDiscount,
        hasTips: Boolean = state.hasTips,
        hasCustomerComments: Boolean = state.hasCustomerComments,
        hasStaffNote: Boolean = state.hasStaffNote,
    ) {
        val newSettings = FilterOrdersSettings(
            createOrderDate = createOrderDate,
            paymentStatuses = paymentStatuses,
            fulfillmentStatuses = fulfillmentStatuses,
            fulfillmentTypes = fulfillmentTypes,
            deliveryDate = deliveryDate,
            shippingMethodNames = shippingMethodNames,
            carrierFields = carrierFields,
            withoutTrackingNumber = withoutTrackingNumber,
            paymentMethodNames = paymentMethodNames,
            coupons = coupons,
            hasDiscount = hasDiscount,
            hasTips = hasTips,
            hasCustomerComments = hasCustomerComments,
            hasStaffNote = hasStaffNote,
        )
        // Compares with equals. If the rebuilt settings equal the current ones, no state update is
        // issued at all.
        if (newSettings != state) {
            updateState {
                newSettings
            }
        }
    }

    /**
     * The saved store filter is the starting state, so the screen opens showing the filter already
     * in use.
     */
    override fun createInitialState(): FilterOrdersSettings = storeSettings.filter

    fun onDateRangeSelected(mode: FilterOrdersMode, item: FilterDateChipItem?) {
        // When item is null, or its from/to is null, the clock's default start/end is used
        // instead. The event then carries the time values of both bounds.
        val start = item?.from ?: optionsRepository.defaultStartDate()
        val end = item?.to ?: optionsRepository.defaultEndDate()
        AnalyticsTracker.tracker().track(
            FilterDateSelectedEvent(
                type = mode, start = start.time, end = end.time
            )
        )
    }

    fun onSelectionChanged(type: OrderFilterField) {
        // This when is used as an expression with no else branch. A new OrderFilterField constant
        // therefore stops compilation here until it gets its own branch.
        val items = when (type) {
            OrderFilterField.SHIPPING_METHOD -> state.shippingMethodNames
            OrderFilterField.PAYMENT_METHOD -> state.paymentMethodNames
            OrderFilterField.CARRIER_FIELD -> state.carrierFields
        }
        // Reports the list for that field as it is in state at the moment of the call.
        AnalyticsTracker.tracker().track(
            FilterOptionsSelectedEvent(type = type, items = items)
        )
    }
}
