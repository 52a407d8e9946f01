package order.select

import android.view.View
import app.api.AnalyticsTracker
import com.ecwid.android.ui.selection2.view.order.OrderSelectFragment

/** The order picker's done button: closes the picker. */
class OrderSelectDoneListener(private val fragment: OrderSelectFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsTracker.dismiss()
    }
}
