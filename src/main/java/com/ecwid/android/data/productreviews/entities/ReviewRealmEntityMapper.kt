/*
 * Casts a RealmObject to ReviewRealmEntity, as a function value usable in map calls.
 */
package com.ecwid.android.data.productreviews.entities

import io.realm.kotlin.types.RealmObject

object ReviewRealmEntityMapper : (RealmObject) -> ReviewRealmEntity {

    override fun invoke(reviewRealmEntity: RealmObject): ReviewRealmEntity {
        return reviewRealmEntity as ReviewRealmEntity
    }
}
