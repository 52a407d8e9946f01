package com.ecwid.android.data.melmevel.objects

import app.coupons.UpdatedExpirationDate
import java.math.BigDecimal
import java.util.Date

/**
 * Every field defaults to null, so an instance names only the fields being set; applicationLimit
 * carries a CustomerType.
 */
data class DiscountCouponUpdateData(
    val name: String? = null,
    val code: String? = null,
    val status: DiscountCoupon.CouponStatus? = null,
    val discountType: DiscountCoupon.DiscountType? = null,
    val discount: BigDecimal? = null,
    val launchDate: Date? = null,
    val expirationDate: UpdatedExpirationDate? = null,
    val totalLimit: BigDecimal? = null,
    val usesLimit: DiscountCoupon.UsesLimit? = null,
    val applicationLimit: DiscountCoupon.CustomerType? = null,
    val relatedProductIds: List<Long>? = null,
    val relatedCategoryIds: List<Long>? = null
)
