package app.orders.filter

import android.widget.CompoundButton
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

/** The switch that keeps only the orders with tips: its state goes into the filter settings. */
class CheckedTipsListener(private val fragment: FilterOrdersFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.updateSettings(hasTips = isChecked)
    }
}
