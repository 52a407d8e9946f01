/*
 * Hands the loaded order's tracking number to the fragment's tracking handler when the button is
 * tapped.
 */
package orderdetails

import android.view.View
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

/** The track-order button: opens the shipment's tracking page. */
class TrackOrderClickListener(private val fragment: OrderDetailsFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val trackingNumber = fragment.presenter.order?.order?.trackingNumber
        // A missing order, or a tracking number that is null, empty or blank, sends nothing on.
        if (!trackingNumber.isNullOrBlank()) fragment.onTrackingClicked(trackingNumber)
    }
}
