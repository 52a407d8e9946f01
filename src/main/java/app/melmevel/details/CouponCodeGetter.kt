/*
 * Returns the coupon's uniqueCouponCode as stored; a null code stays null.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon

object CouponCodeGetter : (DiscountCoupon) -> String? {
    override fun invoke(
        subject: DiscountCoupon,
    ): String? = subject.uniqueCouponCode
}
