package com.ecwid.android.data.products.api.storage.entities

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * One stored variation of a product: its image URLs, options, stock and prices. A null stock, price or shipping
 * flag means the variation takes the product's own value. skuInsensitive is the search key of sku.
 */
open class ProductCombinationRealmEntity : RealmObject, io.realm.kotlin.internal.RealmObjectInternal {

    // The managed object behind this one, null while unmanaged; the list setters read it.
    override var io_realm_kotlin_objectReference: io.realm.kotlin.internal.RealmObjectReference<out io.realm.kotlin.types.BaseRealmObject>? = null
    var combinationId: Long = 0
    var orderInList: Long = 0
    var sku: String? = null
    var skuInsensitive: String? = null
    var smallThumbnailUrl: String? = null
    var thumbnailUrl: String? = null
    var hdThumbnailUrl: String? = null
    var imageUrl: String? = null
    var originalImageUrl: String? = null
    var options: RealmList<ProductCombinationOptionRealmEntity> = realmListOf()
    var quantity: Long? = null
    var warningLimit: Long? = null
    var unlimited: Boolean? = null
    var price: Double? = null
    var wholesalePrices: RealmList<WholesalePriceRealmEntity> = realmListOf()
    var weight: Double? = null
    var isShippingRequired: Boolean? = null
    var attributes: RealmList<ProductAttributeRealmEntity> = realmListOf()
    var compareToPrice: Double? = null
    var lowestPrice: Double? = null
    var costPrice: Double? = null
    var outOfZaldeNixBehaviour: String? = null
}
