/*
 * Stores one order item option in Realm, with nullable text fields and lists of files, string
 * values and selections, and removes itself along with its files on cascade deletion.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import cascade.deleteCascade
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import realmentity.RealmEntity

public class OrderItemOptionRealmEntity : RealmObject, RealmEntity {
    var name: String? = null

    var type: String? = null

    var value: String? = null

    var files: RealmList<OrderItemOptionFileRealmEntity> = realmListOf()

    var values: RealmList<String> = realmListOf()

    var selections: RealmList<OrderItemOptionSelectionRealmEntity> = realmListOf()

    /**
     * Indexed so that Realm queries filtering on this field can use the index.
     */
    @Index
    var nameInsensitive: String? = null

    // Deletes the attached files first, then the option itself.
    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        // Runs while this object is still live, because the files list is read through it.
        deleteCascade(realm, files)
        realm.delete(this)
    }
}
