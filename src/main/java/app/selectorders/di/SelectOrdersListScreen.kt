package app.selectorders.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.orders.list2.OrdersFilterType
import bundles.BundleBuilder
import com.ecwid.android.ui.orders.selectorders.orderslist.SelectOrdersListFragment
import navigation.FragmentScreen

/** The orders list in selection mode (bulk actions): the list of [selectedTab], titled [title], searched by [searchString]. */
class SelectOrdersListScreen(
    val title: String?,
    val selectedTab: OrdersFilterType?,
    val analyticsSource: String?,
    val searchString: String?,
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = SelectOrdersListFragment().apply {
        arguments = BundleBuilder.build(
            "key_select_orders_list_title" to title,
            "key_select_orders_list_type" to listTypeName(selectedTab),
            "key_select_orders_list_source" to analyticsSource,
            "key_select_orders_list_search_params" to searchString,
        )
    }

    /** The selection list names some lists otherwise (OrdersModel pairs them: FOR_PENDING is SCHEDULED_PROCESSED). */
    private fun listTypeName(type: OrdersFilterType?): String? = when (type) {
        null -> null
        OrdersFilterType.FILTER -> "FILTERED"
        OrdersFilterType.FULFILLMENT_IN_PROGRESS -> "FULFILLMENT_STATUS_IN_PROGRESS"
        OrdersFilterType.FOR_SCHEDULED -> "SCHEDULED"
        OrdersFilterType.FOR_PENDING -> "SCHEDULED_PROCESSED"
        else -> type.name
    }
}
