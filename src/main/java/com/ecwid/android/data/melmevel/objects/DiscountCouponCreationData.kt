/*
 * Holds the input for creating a coupon as a Parcelable value, with the discount as a Double and
 * an optional code.
 */
package com.ecwid.android.data.melmevel.objects

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class DiscountCouponCreationData(
    val discountType: DiscountCoupon.DiscountType,
    val launchDate: Date,
    val discount: Double,
    val code: String?
) : Parcelable
