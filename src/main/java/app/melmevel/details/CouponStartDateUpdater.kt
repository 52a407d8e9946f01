/*
 * Returns a copy of the coupon with creationDate set to the startDate argument.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import java.util.Date

class CouponStartDateUpdater(
    private val startDate: Date,
) : (DiscountCoupon) -> DiscountCoupon {
    override fun invoke(
        coupon: DiscountCoupon,
    ): DiscountCoupon = coupon.copy(creationDate = startDate)
}
