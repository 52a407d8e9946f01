package app.orders.filter

import android.view.View
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment
import orders.filter.OrderFilterField

/** The carrier row: opens the choice of carriers to filter by. */
class CarrierClickListener(private val fragment: FilterOrdersFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.onSelectionChanged(OrderFilterField.CARRIER_FIELD)
    }
}
