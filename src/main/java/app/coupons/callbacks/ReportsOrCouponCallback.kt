/*
 * Dispatches on kind. The coupon branch turns a picked position into a DiscountCoupon.UsesLimit
 * for the presenter behind the limits view's listener. The other branch takes the fragment's own
 * entry from a result list. On success it shows that entry's value as the chart's percent text and
 * lays out the pager again.
 */
package app.coupons.callbacks

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.melmevel.details.view.components.CouponLimitsView
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

import app.coupon.details.CouponLimitsFirstListener

import app.core.result.Result2

// kind 0: a uses-limit position picked in the coupon limits view;
// any other kind: the list of report results for the reports detail screen.
class ReportsOrCouponCallback(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val index = (p1 as Number).toInt()
                // The owner's type must match kind; a mismatch fails at this cast.
                val limitsView = owner as CouponLimitsView
                limitsView.usesLimitSelectionListener?.let { listener ->
                    (listener as CouponLimitsFirstListener).limitsPresenter.onUsesLimitSelected(
                        DiscountCoupon.UsesLimit.values()[index])
                }
            }
            else -> {
                val list = p1 as List<*>
                val fragment = owner as ReportsDetailFragment
                // A position past the end, or a null entry, becomes a NULL Failure, so nothing
                // changes. For example, position 3 of a 2-item list.
                val result = list.getOrNull(fragment.position) as Result2<*>?
                    ?: Result2.Failure(Result2.Failure.ErrorType.NULL)
                if (result is Result2.Success) {
                    // The text needs a live binding, but requestPagerLayout runs on every success.
                    if (fragment.binding != null) {
                        fragment.placedOrdersChart.setPercentsText(result.value as CharSequence)
                    }
                    fragment.requestPagerLayout()
                }
            }
        }
    }
}
