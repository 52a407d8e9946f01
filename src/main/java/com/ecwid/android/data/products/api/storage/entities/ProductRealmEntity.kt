package com.ecwid.android.data.products.api.storage.entities

import androidx.annotation.Keep
import io.realm.kotlin.types.RealmInstant
import jm0.e_2
import jm0.f_2
import jm0.g_2
import realmcascade.RealmCascade
import realmentity.RealmEntity
import io.realm.kotlin.MutableRealm as d_2
import wl0.w1_2

/**
 * Keeps the class and its members from being removed or renamed during code shrinking.
 */
@Keep
open class ProductRealmEntity() : g_2, RealmEntity {
    var enabled: Boolean = false

    var defaultCombinationId: Long? = null

    var createTimestamp: Long = 0L

    var description: String? = null

    var descriptionTranslated: e_2<String?>? = null

    var fixedShippingRateOnly: Boolean = false

    var fixedShippingRate: Double = 0.0

    var compareToPrice: Double? = null

    var discountsAllowed: Boolean = false

    var categoryIds: f_2<Long?>? = null

    var defaultCategoryId: Long? = null

    var created: RealmInstant? = null

    var attributes: f_2<ProductAttributeRealmEntity>? = null

    var combinations: f_2<ProductCombinationRealmEntity>? = null

    var files: f_2<ProductFileRealmEntity>? = null

    // Removes the linked objects and lists first, then the product itself.
    open override fun deleteCascadeFromRealm(realm: d_2) {
        RealmCascade.deleteRibbon(realm, ribbon)
        RealmCascade.deleteRelated(realm, relatedProducts, subscriptionSettings)
        RealmCascade.deleteCollections(realm, categoryIds, attributes, files, wholesalePrices)
        RealmCascade.deleteMediaOptions(realm, options, combinations, media, videos)
        // The calls above read this product's fields to reach the linked objects, so the product
        // itself is deleted only after them.
        realm.delete(this)
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals a
        // ProductRealmEntity, and equality stays symmetric.
        if (other == null || this::class != other::class) return false
        other as jm0.a_2
        if (!vl0.a_2.a(other)) return false
        if (vl0.a_2.b(this) != vl0.a_2.b(other)) return false
        return w1_2.c(this) == w1_2.c(other)
    }

    var costPrice: Double? = null
}
