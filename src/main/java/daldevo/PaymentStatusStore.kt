/*
 * View model for the payment status picker. createInitialState starts it with an empty state, and
 * init then loads the payment statuses from the status source and stores them in the state
 * together with selectedStatus.
 */
package daldevo

import app.mvi.StateViewModel
import app.selectorders.di.PaymentStatusView
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import app.statuses.StatusService as OrderStatusSource
import ly.OrdersPaymentStatuses as OrderStatusesProvider

public class PaymentStatusStore(statusSource: OrderStatusSource, public final val view: PaymentStatusView) : StateViewModel<PaymentStatusState, Any>() {
    
    init {
        val statuses: List<PaymentStatus> = OrderStatusesProvider.paymentStatuses(statusSource)
        this.updateState {
            PaymentStatusState(statuses, selectedStatus)
        }
    }
    
    public override fun createInitialState(): PaymentStatusState {
        return PaymentStatusState()
    }
}
