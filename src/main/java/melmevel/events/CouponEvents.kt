package melmevel.events

import app.coupons.DiscountCouponDetails

/** A coupon's details were loaded. */
data class CouponDetailsLoaded(val details: DiscountCouponDetails)

/** A coupon's details were loaded again after a change. */
data class CouponDetailsUpdated(val details: DiscountCouponDetails)

/** The coupon's categories were saved as [categoryIds]. */
data class CouponListSaved(val couponId: Long, val categoryIds: List<Long>)

/** Saving the coupon's categories failed with [error]. */
data class CouponListSaveError(val couponId: Long, val error: Throwable)

/** Loading the coupon failed with [error]. */
data class DiscountCouponLoadError(val couponId: Long, val error: Throwable)

/** Looking the coupon up failed with [error]. */
data class ErrorResult(val couponId: Long, val error: Throwable)
