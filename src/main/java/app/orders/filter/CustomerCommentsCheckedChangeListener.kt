package app.orders.filter

import android.widget.CompoundButton
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

/** The switch that keeps only the orders with a customer comment: its state goes into the filter settings. */
class CustomerCommentsCheckedChangeListener(private val fragment: FilterOrdersFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.updateSettings(hasCustomerComments = isChecked)
    }
}
