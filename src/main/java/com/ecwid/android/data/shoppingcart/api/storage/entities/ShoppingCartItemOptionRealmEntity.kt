/*
 * Persists one shopping cart item option in Realm, with its name, type, a single value or a list
 * of values, and nested selection entities.
 */
package com.ecwid.android.data.shoppingcart.api.storage.entities

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import storage.RealmEntity

public open class ShoppingCartItemOptionRealmEntity : RealmObject, RealmEntity {
    public var name: String? = null

    public var type: String? = null

    public var value: String? = null

    public var values: RealmList<String> = realmListOf()

    public var selections: RealmList<ShoppingCartItemOptionSelectionRealmEntity> = realmListOf()

    /**
     * Deletes only this object through the given mutable realm. It issues no separate delete for
     * the entries in selections.
     */
    final override fun deleteCascadeFromRealm(realm: MutableRealm) {
        realm.delete(this)
    }
}
