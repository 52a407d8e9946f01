package app.orderfilter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentScreen
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

/** The orders filter screen, opened with the filter settings to edit (null: a new filter). */
data class FilterOrdersScreen(
    val filterStoreSettings: FilterStoreOrdersSettings? = null
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = FilterOrdersFragment().apply {
        this.arguments = bundleOf("filter_orders_settings" to filterStoreSettings)
    }
}
