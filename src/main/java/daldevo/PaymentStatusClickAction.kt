/*
 * A callback whose behavior depends on kind: kind 0 handles a tap on a payment status through the
 * fragment's view model, and any other kind updates an EditorState with a category name.
 */
package daldevo

import app.mvi.StateViewModel
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.ui.orders.selectorders.status.payment.SelectOrdersListPaymentStatusFragment
import app.multilingual.description.EditorState

public class PaymentStatusClickAction(public final val arg: Any?, public final val kind: Int) : Function1<Any?,
        Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val status: PaymentStatus = p1 as PaymentStatus
                val store: StateViewModel<PaymentStatusState, Any> = (this.arg as SelectOrdersListPaymentStatusFragment).viewModel
                // Clicking the selected status again clears the selection
                val paymentStatus: PaymentStatus? =
                    if (status == store.state.selectedStatus) null else status
                // PaymentStatusUpdateAction kind 0 copies the state with the new selection. For
                // example, with A selected, a tap on B selects B.
                store.updateState(PaymentStatusUpdateAction(paymentStatus, 0) as (PaymentStatusState) -> PaymentStatusState)
                return Unit
            }
            else -> {
                // Sets categoryName to arg, which must be a String, and resets isError.
                return (p1 as EditorState).copy(categoryName = this.arg as String, isError = false)
            }
        }
    }
}
