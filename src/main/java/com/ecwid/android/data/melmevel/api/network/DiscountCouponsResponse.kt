package com.ecwid.android.data.melmevel.api.network

import androidx.annotation.Keep
import java.util.Date

/**
 * One page of discount coupons (api/v3/{storeId}/discount_coupons). The amounts come as decimal
 * text and the enum fields as the API's strings; DiscountCouponMapper turns them into a coupon.
 */
@Keep
data class DiscountCouponsResponse(
    val total: Int? = null,
    val count: Int? = null,
    val offset: Int? = null,
    val limit: Int? = null,
    val items: List<Item>? = null
) {

    @Keep
    data class Item(
        val id: Long = 0,
        val name: String? = null,
        val code: String? = null,
        val discountType: String? = null,
        val status: String? = null,
        val discount: String? = null,
        val launchDate: Date? = null,
        val expirationDate: Date? = null,
        val creationDate: Date? = null,
        val updateDate: Date? = null,
        val totalLimit: String? = null,
        val usesLimit: String? = null,
        val applicationLimit: String? = null,
        val orderCount: Long = 0,
        val catalogLimit: CatalogLimit? = null
    )

    @Keep
    data class CatalogLimit(
        val products: List<Long>? = null,
        val categories: List<Long>? = null
    )
}
