/*
 * Forwards a customer-type pick from the coupon limits view to the presenter behind its listener,
 * using the picked position to choose a DiscountCoupon.CustomerType constant.
 */
package app.coupons.callbacks

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.melmevel.details.view.components.CouponLimitsView

import app.coupon.details.CouponLimitsSecondListener

class CouponLimitTypeCallback(private val couponLimitsView: CouponLimitsView) : (Any?) -> Unit {
    override fun invoke(selectedTypePosition: Any?) {
        // The cast runs before the listener check, so the input must be a Number. The position
        // must fall within CustomerType.values().
        val typePosition = (selectedTypePosition as Number).toInt()
        couponLimitsView.customerTypeSelectionListener?.let { listener ->
            (listener as CouponLimitsSecondListener).limitsPresenter.onCustomerTypeSelected(
                DiscountCoupon.CustomerType.values()[typePosition])
        }
    }
}
