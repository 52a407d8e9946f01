/*
 * Builds analytics values for order filtering. trackOrdersFilterSelected maps a to-do card and its
 * source screen to labels and sends one global event for order-filter cards. The status methods
 * return a payment or fulfillment status's analytics name and resolve custom status ids through a
 * lambda bound to this instance. The static helpers append (name, value) pairs to a caller's list
 * for date and binary-option filters, adding nothing when there is nothing to report.
 */
package app.orderfilter

import alerts.TodoCardKind
import app.analytics.Analytics2
import app.statuses.CustomStatusRepository as LookupRepository
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import org.koin.java.KoinJavaComponent
import com.ecwid.android.data.orders.objects.FilterDate
import com.ecwid.android.data.orders.objects.OrdersDateFilter as FilterDateType

class OrderFilterUtils {
    val analytics = Analytics2.instance
    /**
     * The custom-status repository is injected lazily through Koin, so it is resolved only on
     * first use of value.
     */
    val repository: Lazy<LookupRepository> = KoinJavaComponent.inject(LookupRepository::class.java)

    fun trackOrdersFilterSelected(filtersCard: TodoCardKind, source: OrderFilterSource) {
        val filterSelected = when (filtersCard) {
            TodoCardKind.ORDERS_NOT_PAID_NOT_SHIPPED -> {
                "not_paid_needs_to_be_shipped"
            }

            TodoCardKind.ORDERS_PAID_NOT_SHIPPED -> {
                "paid_needs_to_be_shipped"
            }

            TodoCardKind.ORDERS_SHIPPED_NOT_PAID -> {
                "shipped_needs_to_be_paid_for"
            }

            TodoCardKind.ORDERS_FULFILLMENT_IN_PROGRESS -> {
                "fulfillment_in_progress"
            }

            TodoCardKind.ORDERS_FOR_PICKUP -> {
                "scheduled_for_pickup"
            }

            // These cards are not order filters, so they map to null and no event is sent.
            TodoCardKind.ABANDONED_CARTS,
            TodoCardKind.PRODUCTS_LOW_STOCK -> null
        }

        val sourceValue = when(source) {
            OrderFilterSource.TODAY -> "today"
            OrderFilterSource.ORDERS -> "orders"
        }

        // For ORDERS_PAID_NOT_SHIPPED from TODAY, the event carries value
        // "paid_needs_to_be_shipped" and source "today".
        if (filterSelected != null) {
            Analytics2.instance.trackGlobalEvent(
                "orders_filter_selected",
                "value" to filterSelected,
                "source" to sourceValue
            )
        }
    }

    /** The payment status under its analytics name; a custom status under its name in the store. */
    fun getOpenEventPaymentStatus(status: PaymentStatus): String =
        status.transformName { ProfileAddressLambda(this, 0)(it) as String }

    /** The fulfillment status under its analytics name; a custom status under its name in the store. */
    fun getOpenEventOrderStatus(status: FulfillmentStatus): String =
        status.localizedName(::getLocalizationFulfillmentStatusFromId)

    /** A custom status's name in the store, or its id when the store has none. */
    fun getLocalizationFulfillmentStatusFromId(statusId: String): String =
        ProfileAddressLambda(this, 0)(statusId) as String

    /**
     * The screen a filter was picked from, sent as the event's source.
     */
    enum class OrderFilterSource {
        TODAY,
        ORDERS
    }

    companion object {
        /**
         * Appends one pair keyed by the caller's name. For example, a date of type LAST_SEVEN_DAYS
         * under name "created" adds ("created", "last_7_days").
         */
        @JvmStatic
        fun addDateFilter(
            name: String,
            date: FilterDate?,
            list: ArrayList<Pair<String, String>>
        ) {
            // A missing date means the filter is not set, so the list is left unchanged.
            if (date == null) return
            val dateType = when (date.type) {
                FilterDateType.TODAY -> "today"
                FilterDateType.YESTERDAY -> "yesterday"
                FilterDateType.LAST_SEVEN_DAYS -> "last_7_days"
                FilterDateType.LAST_THIRTY_DAYS -> "last_30_days"
                FilterDateType.CURRENT_MONTH -> "this_month"
                FilterDateType.ALL_TIME -> "lifetime"
                FilterDateType.TOMORROW -> "tomorrow"
                FilterDateType.NEXT_THREE_DAYS -> "next_3_days"
                FilterDateType.NEXT_SEVEN_DAYS -> "next_7_days"
                FilterDateType.CUSTOM_RANGE -> "custom_range"
            }
            list.add(name to dateType)
        }

        /**
         * Unchecked options add nothing. Every checked option is added under the same key
         * "binary_options_filtered", so several options give several pairs with that key.
         */
        @JvmStatic
        fun addBinaryOptionsFilter(
            list: ArrayList<Pair<String, String>>,
            option: String,
            checked: Boolean
        ) {
            if (!checked) return
            list.add("binary_options_filtered" to option)
        }
    }
}
