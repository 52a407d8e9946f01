package progress

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import arguments.ArgumentProperty
import com.ecwid.android.ui.orders.selectorders.progress.SelectOrdersListProgressFragment
import com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData
import navigation.FragmentScreen

/** The progress dialog of a bulk action on the selected orders; [data] names the orders and the action. */
class SelectOrdersProgressScreen(private val data: SelectOrdersListProgressData) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment =
        SelectOrdersListProgressFragment().also {
            ArgumentProperty<SelectOrdersListProgressData?>("key_select_orders_list_progress_data").setValue(it, data)
        }
}
