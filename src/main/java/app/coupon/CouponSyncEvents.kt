package app.coupon

/** Posted on the event bus when the coupons' sync starts. */
class CouponsSyncStarted

/** Posted when the coupons' sync ended well. */
class CouponsSyncSucceeded

/** Posted when the coupons' sync failed with [error]. */
class CouponsSyncFailed(@JvmField val error: Throwable)
