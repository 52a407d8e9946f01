/*
 * Returns the coupon's usesLimit field as stored; a null limit passes through as null.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.UsesLimit

object CouponUsageGetter : (DiscountCoupon) -> UsesLimit? {
    override fun invoke(
        subject: DiscountCoupon,
    ): UsesLimit? = subject.usesLimit
}
