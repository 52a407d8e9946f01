package com.ecwid.android.data.productreviews.entities

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The store's review counts, kept as a single row: every save replaces the row with key 0.
 */
open class ReviewsTotalCountRealmEntity : RealmObject {
    @PrimaryKey
    var id: Int = 0

    var allCount: Int = 0
    var moderatedCount: Int = 0
    var publishedCount: Int = 0
}
