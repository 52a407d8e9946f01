package com.ecwid.android.data.melmevel.api.network

import androidx.annotation.Keep
import com.ecwid.android.coupons.CouponUpdateRequest
import com.ecwid.android.data.melmevel.api.network.update.CatalogLimit
import java.math.BigDecimal

/**
 * The body of a coupon update (PUT api/v3/{storeId}/discount_coupons/{couponId}), built by
 * DiscountCouponMapper.toRequestBody. Enum fields and dates go as the API's strings; a null field
 * is not sent and stays unchanged on the server.
 */
@Keep
data class UpdateDiscountCouponRequestBody(
    val name: String? = null,
    val code: String? = null,
    val status: String? = null,
    val discount: BigDecimal? = null,
    val discountType: String? = null,
    val launchDate: String? = null,
    val expirationDate: String? = null,
    val totalLimit: BigDecimal? = null,
    val usesLimit: String? = null,
    val applicationLimit: String? = null,
    val catalogLimit: CatalogLimit? = null
) : CouponUpdateRequest
