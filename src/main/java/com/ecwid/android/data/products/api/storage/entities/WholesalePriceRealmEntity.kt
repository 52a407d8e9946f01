/*
 * Realm-storable copy of one wholesale price tier, holding a quantity and its price.
 */
package com.ecwid.android.data.products.api.storage.entities

import io.realm.kotlin.types.RealmObject
import app.product.model.WholesalePrice

/**
 * The empty constructor is the one Realm uses to create instances.
 */
class WholesalePriceRealmEntity() : RealmObject {

    var quantity: Long = 0

    var price: Double = 0.0

    constructor(wholesalePrice: WholesalePrice) : this() {
        quantity = wholesalePrice.quantity
        // A null price is stored as 0.0, so a missing price and a zero price look the same once
        // saved.
        price = wholesalePrice.price ?: 0.0
    }
}
