/*
 * Wraps a statuses list fragment as a callback that re-runs its layout setup.
 */
package app.paymentstatus2

import com.ecwid.android.paymentstatuses.list.view.PaymentStatusesListFragment

class ReloadStatusesReference(private val receiver: PaymentStatusesListFragment) : () -> Unit {
    override fun invoke() {
        receiver.setupLayout()
    }
}
