/*
 * Describes a partial coupon update. Every field defaults to null, so callers can pass only the
 * attributes they set.
 */
package com.ecwid.android.data.melmevel.objects

import app.coupons.UpdatedExpirationDate
import java.math.BigDecimal
import java.util.Date

data class DiscountCouponUpdateData(
    @JvmField val name: String? = null,
    @JvmField val code: String? = null,
    @JvmField val status: DiscountCoupon.CouponStatus? = null,
    @JvmField val discountType: DiscountCoupon.DiscountType? = null,
    @JvmField val discount: BigDecimal? = null,
    @JvmField val launchDate: Date? = null,
    @get:JvmName("getExpirationDate") val expirationDate: UpdatedExpirationDate? = null,
    @JvmField val totalLimit: BigDecimal? = null,
    @JvmField val usesLimit: DiscountCoupon.UsesLimit? = null,
    @JvmField val applicationLimit: DiscountCoupon.CustomerType? = null,
    val relatedProductIds: List<Long>? = null,
    val relatedCategoryIds: List<Long>? = null
)
