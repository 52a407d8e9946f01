package com.ecwid.android.data.melmevel.api.storage

import app.entity.EntityUpdates
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DiscountCouponRealmEntity : RealmObject {
    var name: String = ""
    var uniqueCouponCode: String = ""
    /**
     * These initializers run while name and uniqueCouponCode are still empty, so both start empty.
     * They must be reassigned whenever the source fields change, as the copier does.
     */
    var nameInsensitive: String = name.lowercase()
    var uniqueCouponCodeInsensitive: String = uniqueCouponCode.lowercase()
    var discountType: String = ""
    var status: String = ""
    var discountUnscaledValue: Long = 0
    var discountScale: Int = 0
    var minSubtotalUnscaledValue: Long = 0
    var minSubtotalScale: Int = 0
    var usesLimit: String = ""
    var customerType: String = ""
    var orderCount: Long = 0
    var productLimits: String = ""

    var categoryLimits: String = ""

    @PrimaryKey
    var couponId: Long = 0L
    var launchDate: RealmInstant? = null
    var creationDate: RealmInstant? = null
    var updateDate: RealmInstant? = null

    companion object {
        /**
         * Built on first access and then shared by every caller.
         */
        val entityUpdates by lazy { EntityUpdates(EntityCaster, DiscountCouponCopier) }
    }

    private object DiscountCouponCopier : Copier<DiscountCouponRealmEntity, DiscountCoupon> {
        override fun replace(entity: DiscountCouponRealmEntity, model: DiscountCoupon) {
            entity.name = model.name
            // Lowercased copies are kept beside the originals so lookups can ignore case.
            entity.nameInsensitive = model.name.lowercase()
            entity.uniqueCouponCode = model.uniqueCouponCode
            entity.uniqueCouponCodeInsensitive = model.uniqueCouponCode.lowercase()
            entity.discountType = model.discountType.name
            entity.status = model.status.name
            // Decimals are stored as an unscaled value plus a scale. For example, 12.50 becomes
            // 1250 with scale 2.
            entity.discountUnscaledValue = model.discountValue.unscaledValue.toLong()
            entity.discountScale = model.discountValue.scale
            entity.minSubtotalUnscaledValue = model.minSubtotal.value.unscaledValue.toLong()
            entity.minSubtotalScale = model.minSubtotal.value.scale
            entity.usesLimit = model.usesLimit.name
            entity.customerType = model.customerType.name
            // A missing order count is stored as 0.
            entity.orderCount = model.orderCount ?: 0
            // Limit collections are stored as JSON text.
            entity.productLimits = Json.encodeToString(model.productLimits)
            entity.categoryLimits = Json.encodeToString(model.categoryLimits)
            entity.couponId = model.couponId
            entity.launchDate = model.launchDate?.toRealmInstant()
            entity.creationDate = model.creationDate?.toRealmInstant()
            entity.updateDate = model.updateDate?.toRealmInstant()
        }
    }
}
