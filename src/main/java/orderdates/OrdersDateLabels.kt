/*
 * Maps each date range that the orders filter offers to the string resource id of its label, with
 * one fixed id per range, taken from the strings module's R.
 */
package orderdates

import com.ecwid.android.data.orders.objects.OrdersDateFilter
import strings.R

/** The label that the orders filter shows for each date range. */
object OrdersDateLabels {

    /**
     * The when has no else branch, so adding a range to OrdersDateFilter stops this from compiling
     * until that range gets its own label here.
     */
    fun titleRes(type: OrdersDateFilter): Int = when (type) {
        OrdersDateFilter.TODAY -> R.string.orders_date_filter_today
        OrdersDateFilter.YESTERDAY -> R.string.orders_date_filter_yesterday
        OrdersDateFilter.LAST_SEVEN_DAYS -> R.string.orders_date_filter_last_seven_days
        OrdersDateFilter.LAST_THIRTY_DAYS -> R.string.orders_date_filter_last_thirty_days
        OrdersDateFilter.CURRENT_MONTH -> R.string.orders_date_filter_current_month
        OrdersDateFilter.ALL_TIME -> R.string.orders_date_filter_all_time
        OrdersDateFilter.TOMORROW -> R.string.orders_date_filter_tomorrow
        OrdersDateFilter.NEXT_THREE_DAYS -> R.string.orders_date_filter_next_three_days
        OrdersDateFilter.NEXT_SEVEN_DAYS -> R.string.orders_date_filter_next_seven_days
        OrdersDateFilter.CUSTOM_RANGE -> R.string.orders_date_filter_custom_range
    }
}
