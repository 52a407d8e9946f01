package kl

import actions.CouponDetailsState

/** Keeps the details of the coupons that the coupon screens loaded, by coupon id. */
interface CouponDetailsListener {
    fun putCouponDetails(couponId: Long, details: CouponDetailsState)
}
