package order.select

import analytics.Screen
import android.view.View
import app.api.AnalyticsTracker
import app.orders4.OrdersModel
import com.ecwid.android.ui.selection2.view.order.OrderSelectFragment

/**
 * The order picker's done button: saves the scanned code (the picker's "trackingNumber" argument) as the picked
 * order's tracking number, as the tracking screen saves a scanned one, then closes the picker.
 */
class OrderSelectDoneListener(private val fragment: OrderSelectFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val trackingNumber = fragment.arguments?.getString("trackingNumber").orEmpty()
        fragment.presenter.selectedIds.firstOrNull()?.let { orderId ->
            OrdersModel.updateShipment(orderId, trackingNumber, Screen.BARCODE_SCANNER.screenName, enteredByScanner = true)
        }
        AnalyticsTracker.dismiss()
    }
}
