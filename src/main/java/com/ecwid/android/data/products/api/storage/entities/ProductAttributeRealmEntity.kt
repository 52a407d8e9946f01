/*
 * Stores one product attribute as a Realm object, copied field by field from a ProductAttribute,
 * plus an indexed search key derived from the value.
 */
package com.ecwid.android.data.products.api.storage.entities

import com.ecwid.android.data.products.objects.ProductAttribute
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import search.SearchKeyBuilder

class ProductAttributeRealmEntity : RealmObject {

    /**
     * Realm needs a no-argument constructor to create instances when reading stored objects.
     */
    constructor()

    constructor(attribute: ProductAttribute) : this() {
        attributeId = attribute.attributeId
        name = attribute.name
        // Entries are copied into this entity's own dictionary rather than replacing it with the
        // source map.
        nameTranslated.putAll(attribute.nameTranslated)
        value = attribute.value
        valueTranslated.putAll(attribute.valueTranslated)
        type = attribute.type
        show = attribute.show
        // A null value leaves the search key null.
        valueInsensitive = value?.let(SearchKeyBuilder::normalize)
    }

    var attributeId: Long = 0

    var name: String = ""

    var nameTranslated: RealmDictionary<String?> = realmDictionaryOf()

    var value: String? = null

    var valueTranslated: RealmDictionary<String?> = realmDictionaryOf()

    var type: String? = null

    var show: String? = null

    // Search key derived from value, indexed for lookups
    @Index
    var valueInsensitive: String? = null
}
