package app.orders.filter

import android.widget.CompoundButton
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

/** The switch that keeps only the orders without a tracking number: its state goes into the filter settings. */
class TrackingNumberCheckedListener(private val fragment: FilterOrdersFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.updateSettings(withoutTrackingNumber = isChecked)
    }
}
