/*
 * Returns a copy of the coupon with launchDate set to the endDate argument.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import java.util.Date

class CouponEndDateUpdater(
    private val endDate: Date,
) : (DiscountCoupon) -> DiscountCoupon {
    override fun invoke(
        coupon: DiscountCoupon,
    ): DiscountCoupon = coupon.copy(launchDate = endDate)
}
