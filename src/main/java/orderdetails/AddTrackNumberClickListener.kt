package orderdetails

import android.view.View
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

/** The add-tracking-number button: opens the tracking number editor of the order. */
class AddTrackNumberClickListener(private val fragment: OrderDetailsFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.presenter.openShippingNote()
    }
}
