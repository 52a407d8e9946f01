/*
 * Realm record holding one review id.
 */
package com.ecwid.android.data.productreviews.entities

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class SyncedReviewIdRealmEntity : RealmObject {
    /**
     * Primary key, so each id is stored at most once.
     */
    @PrimaryKey
    var reviewId: Long = 0
}
