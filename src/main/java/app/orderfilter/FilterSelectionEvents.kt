package app.orderfilter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentScreen
import app.orders.filter.FilterOrdersMode
import com.ecwid.android.ui.order.FilterOrdersSelectionItem
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersDateFragment
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSelectionFragment
import orders.filter.OrderFilterField

/** The orders filter's date range picker for its [type] date, opened on the range [start] to [end] (epoch milliseconds). */
data class FilterDateSelectedEvent(val type: FilterOrdersMode, val start: Long, val end: Long) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = FilterOrdersDateFragment().apply {
        arguments = bundleOf("extra_filter_date_type" to type.name, "extra_date_from_time" to start, "extra_date_to_time" to end)
    }
}

/** The orders filter's picker of the [type] field's options, opened with those already chosen ([items]). */
data class FilterOptionsSelectedEvent(val type: OrderFilterField, val items: List<FilterOrdersSelectionItem>) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = FilterOrdersSelectionFragment().apply {
        arguments = bundleOf("extra_filter_orders_selection_type" to type.name, "extra_filter_orders_selection_data" to ArrayList(items))
    }
}
