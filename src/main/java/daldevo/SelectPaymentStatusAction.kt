/*
 * A no-argument callback that runs setupLayout on the payment status picker fragment it holds.
 */
package daldevo

import com.ecwid.android.ui.orders.selectorders.status.payment.SelectOrdersListPaymentStatusFragment

public class SelectPaymentStatusAction(public final val fragment: SelectOrdersListPaymentStatusFragment) : Function0<Unit> {
    override fun invoke() {
        this.fragment.setupLayout()
    }
}
