package com.ecwid.android.data.products.api.storage.entities

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

/**
 * One stored option of a product: its name, its type under its Realm name, its choices and whether the buyer must
 * fill it in. nameInsensitive is the search key of name.
 */
open class ProductOptionRealmEntity : EmbeddedRealmObject {
    var name: String = ""
    var type: String? = null
    var choices: RealmList<ProductOptionChoiceRealmEntity> = realmListOf()
    var required: Boolean = false
    var nameInsensitive: String? = null
}
