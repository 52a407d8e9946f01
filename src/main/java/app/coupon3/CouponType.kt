package app.coupon3

/**
 * What the coupon creation screen shows: the choice of type first, then the discount form for the types that take a
 * discount (a coupon with free shipping only is created at once).
 */
enum class CouponType(val withDiscount: Boolean, val freeShipping: Boolean) {
    TYPE_SELECT(false, false),
    DISCOUNT(true, false),
    FREE_SHIPPING(false, true),
    DISCOUNT_AND_FREE_SHIPPING(true, true),
}
