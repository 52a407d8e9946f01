package app.reporting

/** Reports the coupon screens' errors; the coupon details presenter holds one and calls none of it yet. */
class CouponErrorReporter
