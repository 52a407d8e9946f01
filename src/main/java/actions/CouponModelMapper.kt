/*
 * A function object that wraps loaded coupon details in a CouponDetailsLoaded event.
 */
package actions

import app.coupons.DiscountCouponDetails
import melmevel.events.CouponDetailsLoaded

object CouponModelMapper: (DiscountCouponDetails) -> CouponDetailsLoaded {
    override fun invoke(model: DiscountCouponDetails) =
        CouponDetailsLoaded(model)
}
