/*
 * Returns a copy of a coupon with status replaced by a CouponStatus fixed at construction.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.CouponStatus

/**
 * Sets status to type.
 */
class CouponTypeUpdater(
    private val type: CouponStatus,
) : (DiscountCoupon) -> DiscountCoupon {
    /**
     * Other fields carry over unchanged through copy.
     */
    override fun invoke(
        coupon: DiscountCoupon,
    ): DiscountCoupon = coupon.copy(status = type)
}
