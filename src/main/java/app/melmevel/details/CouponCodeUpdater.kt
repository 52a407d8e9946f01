/*
 * Returns a copy of the coupon with uniqueCouponCode replaced by the given code.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon

class CouponCodeUpdater(
    private val code: String,
) : (DiscountCoupon) -> DiscountCoupon {
    override operator fun invoke(
        subject: DiscountCoupon,
    ): DiscountCoupon = subject.copy(uniqueCouponCode = code)
}
