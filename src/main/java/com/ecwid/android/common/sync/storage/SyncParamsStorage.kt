/*
 * Lazily pairs a tag query builder with the entity mapper in an EntityUpdates binding.
 */
package com.ecwid.android.common.sync.storage

import app.entity.EntityUpdates

class SyncParamsStorage {

    /**
     * Default lazy is synchronized, so concurrent first reads build one binding.
     */
    val realmLazy = lazy {
        EntityUpdates.EntityBinding(
            TagQueryBuilder(this),
            SyncParamsRealmEntity.mapper
        )
    }

}
