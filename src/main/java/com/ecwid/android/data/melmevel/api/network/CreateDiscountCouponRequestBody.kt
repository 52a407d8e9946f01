package com.ecwid.android.data.melmevel.api.network

import androidx.annotation.Keep

/**
 * The body of a new discount coupon (DiscountCouponCreationData as the server takes it): its code, the discount
 * type's name, the amount and the launch date as DateValue text. A null field is not sent.
 */
@Keep
data class CreateDiscountCouponRequestBody(
    val code: String? = null,
    val discountType: String? = null,
    val discount: Double? = null,
    val launchDate: String? = null,
)
