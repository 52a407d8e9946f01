package orderdetails

import android.view.View
import app.api.AnalyticsTracker
import app.screens.OrderPaymentInfoScreen
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

/** The payment method row: opens the order's payment details (method, transaction id, refund) once the order is loaded. */
class PaymentMethodClickListener(private val fragment: OrderDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.presenter.order?.let { AnalyticsTracker.getDefault().open(OrderPaymentInfoScreen(it.orderId)) }
    }
}
