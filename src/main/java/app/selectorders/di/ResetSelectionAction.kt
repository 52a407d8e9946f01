package app.selectorders.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.ecwid.android.ui.orders.selectorders.status.SelectOrdersListStatusBottomSheet
import navigation.FragmentScreen

/** The sheet that the selection's modify button opens: which status (fulfillment or payment) to change on the selected orders. */
class ResetSelectionAction : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = SelectOrdersListStatusBottomSheet()
}
