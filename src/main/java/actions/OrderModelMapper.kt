/*
 * A function object that wraps coupon details in a CouponDetailsUpdated event.
 */
package actions

import app.coupons.DiscountCouponDetails
import melmevel.events.CouponDetailsUpdated

object OrderModelMapper: (DiscountCouponDetails) -> CouponDetailsUpdated {
    override fun invoke(model: DiscountCouponDetails) =
        CouponDetailsUpdated(model)
}
