/*
 * Stores a DiscountCoupon as a Realm object in flattened form: decimals become an unscaled value
 * plus a scale, enums become mapped names, dates become RealmInstant, and indexed search keys are
 * derived from code and name. The companion's lazy mapper builds a fresh entity and fills it
 * through DiscountCouponMapper. That same object is also passed as the callback that refreshes an
 * existing entity, so both paths share one set of assignments.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import dates.toRealmInstant
import search.SearchKeyBuilder
import mappings.EnumMappings
import app.entity.EntityUpdates
import app.entity.RealmCallback
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import decimals.DecimalSplitter

class OrderCouponDescriptionRealmEntity : RealmObject, io.realm.kotlin.internal.RealmObjectInternal {

    // The managed object behind this one, null while unmanaged; the link setters read it.
    override var io_realm_kotlin_objectReference: io.realm.kotlin.internal.RealmObjectReference<out io.realm.kotlin.types.BaseRealmObject>? = null

    companion object {
        /**
         * Built on first access only; the first lambda creates and fills a new entity, and the
         * second argument updates an existing one in place.
         */
        val mapperLazy: Lazy<EntityUpdates.EntityMapper<DiscountCoupon, OrderCouponDescriptionRealmEntity>> =
            lazy {
                EntityUpdates.EntityMapper(
                    { coupon: DiscountCoupon -> OrderCouponDescriptionRealmEntity().also { DiscountCouponMapper.update(coupon, it) } },
                    DiscountCouponMapper
                )
            }
    }

    var name: String? = null

    var code: String? = null

    var discountType: String? = null

    var status: String? = null

    /**
     * Paired with discountUnscaledValue; together they hold one decimal as split by
     * DecimalSplitter, and the minSubtotal pair below works the same way.
     */
    var discountScale = 0

    var discountUnscaledValue = 0L

    var minSubtotalScale = 0

    var minSubtotalUnscaledValue = 0L

    var creationDate: RealmInstant? = null

    var expirationDate: RealmInstant? = null

    var launchDate: RealmInstant? = null

    var usesLimit: String? = null

    var customerType: String? = null

    var orderCount = 0L

    // Search keys derived from code and name, filled in by the mapper
    @Index
    var codeInsensitive: String? = null
        /**
         * Only code inside this class, including the nested mapper, can assign these, which keeps
         * them in step with code and name.
         */
        private set

    @Index
    var nameInsensitive: String? = null
        private set

    object DiscountCouponMapper : RealmCallback<DiscountCoupon, OrderCouponDescriptionRealmEntity> {

        override fun update(coupon: DiscountCoupon, entity: OrderCouponDescriptionRealmEntity): Unit = with(entity) {
            val discount = DecimalSplitter.split(coupon.discount)
            val minSubtotal = DecimalSplitter.split(coupon.minSubtotal)

            this.name = coupon.name
            this.code = coupon.uniqueCouponCode
            // A value with no entry in its map is stored as the default's name rather than null;
            // the same rule applies to status, usesLimit and customerType.
            this.discountType = EnumMappings.discountTypeMap[coupon.discountType]
                ?: EnumMappings.discountTypeDefault.name
            this.status = EnumMappings.statusMap[coupon.status]
                ?: EnumMappings.statusDefault.name

            this.discountScale = discount.second
            this.discountUnscaledValue = discount.first

            this.minSubtotalScale = minSubtotal.second
            this.minSubtotalUnscaledValue = minSubtotal.first

            // Creation and expiration dates stay null when the coupon has none, while launchDate
            // is converted without a null check.
            this.creationDate = coupon.creationDate?.toRealmInstant()
            this.expirationDate = coupon.expirationDate?.toRealmInstant()
            this.launchDate = coupon.launchDate.toRealmInstant()

            this.usesLimit = EnumMappings.usesLimitMap[coupon.usesLimit]
                ?: EnumMappings.usesLimitDefault.name
            this.customerType = EnumMappings.customerTypeMap[coupon.customerType]
                ?: EnumMappings.customerTypeDefault.name

            this.orderCount = coupon.orderCount

            // Must run after code and name are assigned above, because it reads the new values; a
            // null code or name gives a null key.
            this.codeInsensitive = this.code?.let(SearchKeyBuilder::build)
            this.nameInsensitive = this.name?.let(SearchKeyBuilder::build)
        }
    }
}
