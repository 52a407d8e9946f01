/*
 * Stores one product type attribute in a Realm database as mutable fields with empty defaults.
 */
package com.ecwid.android.data.producttypes.api.storage.entities

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmObject

public open class ProductTypeAttributeRealmEntity() : RealmObject {
    public var id: Long = 0

    public var name: String = ""

    /**
     * Maps string keys to translated names, starting empty rather than null.
     */
    public var nameTranslated: RealmDictionary<String> = realmDictionaryOf()

    public var type: String = ""

    public var show: String = ""
}
