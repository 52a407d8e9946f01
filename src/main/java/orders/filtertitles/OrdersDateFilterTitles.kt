/*
 * Picks the string resource that each date filter chip shows, leaving the lookup of the text to
 * the caller.
 */
package orders.filtertitles

import androidx.annotation.StringRes
import com.ecwid.android.data.orders.objects.OrdersDateFilter
import com.ionos.ecommerce.R

/** The name that a date filter chip shows. */
object OrdersDateFilterTitles {

    /**
     * A when over every OrdersDateFilter value, used as a result, so a new value without a branch
     * does not compile and each filter keeps a title.
     */
    @StringRes
    fun titleRes(filter: OrdersDateFilter): Int = when (filter) {
        OrdersDateFilter.TODAY -> R.string.OrderList_FilterOrders_Date_Today
        OrdersDateFilter.YESTERDAY -> R.string.OrderList_FilterOrders_Date_Yesterday
        OrdersDateFilter.LAST_SEVEN_DAYS -> R.string.OrderList_FilterOrders_Date_LastSevenDays
        OrdersDateFilter.LAST_THIRTY_DAYS -> R.string.OrderList_FilterOrders_Date_LastThirtyDays
        OrdersDateFilter.CURRENT_MONTH -> R.string.OrderList_FilterOrders_Date_CurrentMonth
        OrdersDateFilter.ALL_TIME -> R.string.OrderList_FilterOrders_Date_AllTime
        OrdersDateFilter.TOMORROW -> R.string.OrderList_FilterOrders_Date_Tomorrow
        OrdersDateFilter.NEXT_THREE_DAYS -> R.string.OrderList_FilterOrders_Date_NextThreeDays
        OrdersDateFilter.NEXT_SEVEN_DAYS -> R.string.OrderList_FilterOrders_Date_NextSevenDays
        // The custom range takes its name from a FilterName string, unlike the fixed Date ranges
        // above it.
        OrdersDateFilter.CUSTOM_RANGE -> R.string.OrderList_FilterOrders_FilterName_CustomDates
    }
}
