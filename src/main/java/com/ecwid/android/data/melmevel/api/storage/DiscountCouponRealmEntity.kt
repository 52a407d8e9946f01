/*
 * Defines the Realm-stored discount coupon, keyed by couponId, and a lazily built mapper that
 * pairs EntityCaster with a private copier. The copier overwrites each field of a stored entity
 * with a freshly built model's values, and it recomputes the lowercase search copies from the
 * model's name and code. Money amounts are kept as an unscaled Long plus an Int scale, and dates
 * are kept as nullable RealmInstant values.
 */
package com.ecwid.android.data.melmevel.api.storage

import app.entity.EntityUpdates
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import app.entity.RealmCallback

class DiscountCouponRealmEntity : RealmObject {
    var name: String = ""
    var uniqueCouponCode: String = ""
    /**
     * This is evaluated once at construction, while name is still empty, so it starts empty.
     * Assigning name later leaves it unchanged, which is why the copier sets both together.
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
    var applicationLimit: String = ""
    var orderCount: Long = 0
    var productLimits: String = ""

    var categoryLimits: String = ""

    @PrimaryKey
    var couponId: Long = 0L
    var launchDate: RealmInstant? = null
    var expirationDate: RealmInstant? = null
    var creationDate: RealmInstant? = null
    var updateDate: RealmInstant? = null

    companion object {
        /**
         * The mapper is created on first access and then reused.
         */
        val schemaHolder by lazy { EntityUpdates.EntityMapper(EntityCaster, DiscountCouponCopier) }
    }

    // Copies a coupon entity built from the API response onto the stored one.
    private object DiscountCouponCopier : RealmCallback<DiscountCouponRealmEntity, DiscountCouponRealmEntity> {
        override fun update(model: DiscountCouponRealmEntity, entity: DiscountCouponRealmEntity) {
            entity.name = model.name
            // Kotlin's lowercase is locale-independent, so Summer10 is stored as summer10 for
            // case-insensitive matching.
            entity.nameInsensitive = model.name.lowercase()
            entity.uniqueCouponCode = model.uniqueCouponCode
            entity.uniqueCouponCodeInsensitive = model.uniqueCouponCode.lowercase()
            entity.discountType = model.discountType
            entity.status = model.status
            // Decimals are stored as an unscaled value plus a scale. For example, 12.50 is 1250
            // with scale 2.
            entity.discountUnscaledValue = model.discountUnscaledValue
            entity.discountScale = model.discountScale
            entity.minSubtotalUnscaledValue = model.minSubtotalUnscaledValue
            entity.minSubtotalScale = model.minSubtotalScale
            entity.usesLimit = model.usesLimit
            entity.applicationLimit = model.applicationLimit
            entity.orderCount = model.orderCount
            entity.productLimits = model.productLimits
            entity.categoryLimits = model.categoryLimits
            entity.couponId = model.couponId
            // Nullable dates are copied as they are, so a null in the model clears the stored
            // date.
            entity.launchDate = model.launchDate
            entity.expirationDate = model.expirationDate
            entity.creationDate = model.creationDate
            entity.updateDate = model.updateDate
        }
    }
}
