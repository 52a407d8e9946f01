package orderdetails

import android.view.View
import app.order.details.OrderInquirerClickListener
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

/** The payment method row: opens the choice of payment status, as the payment status row does. */
class PaymentMethodClickListener(private val fragment: OrderDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        OrderInquirerClickListener(fragment, 0).onClick(view)
    }
}
