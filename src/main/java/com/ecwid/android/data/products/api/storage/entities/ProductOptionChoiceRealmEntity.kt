package com.ecwid.android.data.products.api.storage.entities

import io.realm.kotlin.types.EmbeddedRealmObject

/** One stored choice of a product option, with its price modifier's amount and Realm type name. */
open class ProductOptionChoiceRealmEntity : EmbeddedRealmObject {
    var text: String = ""
    var priceModifierType: String? = null
    var priceModifier: Double = 0.0
    var isDefault: Boolean = false
}
