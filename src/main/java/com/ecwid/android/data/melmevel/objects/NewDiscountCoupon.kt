package com.ecwid.android.data.melmevel.objects

/**
 * A coupon as the creation form gives it: whether it takes money off and how much (a percentage or an
 * absolute amount), and whether it gives free shipping.
 */
data class NewDiscountCoupon(
    val discountEnabled: Boolean,
    val freeShipping: Boolean,
    val percentDiscount: Boolean,
    val discountValue: Double,
)
