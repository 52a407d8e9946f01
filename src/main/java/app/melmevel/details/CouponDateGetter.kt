/*
 * Returns the coupon's discountType as stored, so a null discount type comes back null.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.DiscountType

object CouponDateGetter : (DiscountCoupon) -> DiscountType? {
    override fun invoke(
        subject: DiscountCoupon,
    ): DiscountType? = subject.discountType
}
