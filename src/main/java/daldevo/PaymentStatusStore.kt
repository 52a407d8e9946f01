package daldevo

import app.mvi.StateViewModel
import app.selectorders.di.PaymentStatusView
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import orderstatuses.OrderStatusSource
import orderstatuses.OrderStatusesProvider

public class PaymentStatusStore(statusSource: OrderStatusSource, public final val view: PaymentStatusView) : StateViewModel<PaymentStatusState>() {
    
    init {
        // Statuses load once at construction; any selection already in state is kept, not reset.
        val statuses: List<PaymentStatus> = OrderStatusesProvider.getPaymentStatuses(statusSource)
        this.updateState { p1 ->
            PaymentStatusState(statuses, p1.selectedStatus)
        }
    }
    
    /**
     * Starts with no statuses and no selection until init fills the list.
     */
    public override fun createInitialState(): PaymentStatusState {
        return PaymentStatusState()
    }
}
