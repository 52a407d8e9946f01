package app.orderssort

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.orders.model.PageRequest
import bundles.BundleBuilder
import com.ecwid.android.ui.orders.sort.ui.SortOrdersBottomSheetDialog
import navigation.FragmentScreen
import sort.DetailsParams

/** The sort sheet of an orders list: the current order [sortSetting], for the list that [arguments] names. */
class OrdersSortScreen(val sortSetting: PageRequest?, val arguments: DetailsParams?) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = SortOrdersBottomSheetDialog().apply {
        arguments = BundleBuilder.build("extra_sort_item" to sortSetting, "extra_sort_screen" to this@OrdersSortScreen.arguments?.name)
    }
}
