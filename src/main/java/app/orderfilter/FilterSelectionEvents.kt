package app.orderfilter

import app.orders.filter.FilterOrdersMode
import com.ecwid.android.ui.order.FilterOrdersSelectionItem
import orders.filter.OrderFilterField

/** A date range was chosen for the orders filter's [type] date, from [start] to [end] (epoch milliseconds). */
data class FilterDateSelectedEvent(val type: FilterOrdersMode, val start: Long, val end: Long)

/** The options of the orders filter's [type] field were chosen; [items] is the whole list, chosen or not. */
data class FilterOptionsSelectedEvent(val type: OrderFilterField, val items: List<FilterOrdersSelectionItem>)
