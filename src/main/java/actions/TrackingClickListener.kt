package actions

import android.view.View
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

/** The tracking number row of the order details: opens the tracking number editor. */
class TrackingClickListener(private val fragment: OrderDetailsFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.presenter.openShippingNote()
    }
}
