/*
 * Casts a RealmObject to ReviewsTotalCountRealmEntity as a reusable function value.
 */
package com.ecwid.android.data.productreviews.entities

import io.realm.kotlin.types.RealmObject

object ReviewsTotalCountRealmEntityMapper : (RealmObject) -> ReviewsTotalCountRealmEntity {

    override fun invoke(storeRealmEntity: RealmObject): ReviewsTotalCountRealmEntity {
        // A RealmObject of any other type throws ClassCastException here.
        return storeRealmEntity as ReviewsTotalCountRealmEntity
    }
}
