/*
 * Counts orders whose status is Paid through LegacyRealm and the feature's repository, then sends
 * the total back as a SetPaidOrdersCount action.
 */
package app.promo2

import app.orders.CountByPaymentStatus
import app.realm2.LegacyRealm
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import mvi.ActionCallback

class PaidOrdersCountAction(
    private val feature: AllenoBannerFeature,
    private val actions: ActionCallback<BannerEvent>,
) : () -> Unit {
    override fun invoke() {
        val totalForStatuses: Long = LegacyRealm.withRealm(
            CountByPaymentStatus(arrayOf<PaymentStatus>(PaymentStatus.Paid), feature.paymentsRepository)
        )
        actions.onAction(ProfileAction.SetPaidOrdersCount(totalForStatuses))
    }
}
