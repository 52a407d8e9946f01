/*
 * Pairs a scan time with the scanned product's stored entity, which may be null.
 */
package com.ecwid.android.data.products.api.storage.entities

import io.realm.kotlin.types.RealmObject

internal open class ScannedProductsEntity : RealmObject {
    var scanTimestamp: Long = 0L
    var product: ProductRealmEntity? = null
}
