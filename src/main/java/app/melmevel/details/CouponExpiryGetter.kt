/*
 * Returns the coupon's status field, a CouponStatus, as stored; a null status passes through as
 * null.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.CouponStatus

object CouponExpiryGetter : (DiscountCoupon) -> CouponStatus? {
    override fun invoke(
        subject: DiscountCoupon,
    ): CouponStatus? = subject.status
}
