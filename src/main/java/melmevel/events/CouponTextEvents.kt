package melmevel.events

/** Posted when a coupon's code was changed, so that the coupon list updates. */
class DiscountCouponCodeUpdated

/** Posted when a coupon's name was changed, so that the coupon list updates. */
class DiscountCouponNameUpdated
