/*
 * Stores one sync record per tag in Realm, holding four timestamps and three progress counters.
 * The companion object builds a shared mapper that pairs SyncParamsEntityMapper with
 * SyncParamsMapper, which copies a SyncParams into this entity.
 */
package com.ecwid.android.common.sync.storage

import app.sync2.SyncParams
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import util.DateConverter
import app.entity.EntityUpdates as EntityMapping
import app.entity.RealmCallback

open class SyncParamsRealmEntity : RealmObject {

    companion object {
        /**
         * Every date field starts from this shared default until the mapper writes a converted
         * value into it.
         */
        private val DEFAULT_DATE: RealmInstant = DateConverter.defaultInstant()

        /**
         * Built lazily, so the mapper is created on first access and then reused.
         */
        val mapper: EntityMapping.EntityMapper<SyncParams, SyncParamsRealmEntity> by lazy {
            EntityMapping.EntityMapper(SyncParamsEntityMapper, SyncParamsMapper)
        }
    }

    // Properties
    @PrimaryKey
    var tag: String = ""

    var localDate: RealmInstant = DEFAULT_DATE

    var remoteDate: RealmInstant = DEFAULT_DATE

    var throttledStartDate: RealmInstant = DEFAULT_DATE

    var throttledEndDate: RealmInstant = DEFAULT_DATE

    /**
     * This and the next two counters stay 0 until an update arrives with a non-null syncState.
     */
    var operationIndex: Int = 0

    var progress: Int = 0

    var size: Int = 0

    // Copies the dates and, when present, the progress values; the tag is left untouched.
    object SyncParamsMapper : RealmCallback<SyncParams, SyncParamsRealmEntity> {
        override fun update(source: SyncParams, target: SyncParamsRealmEntity) {
            source as SyncParams
            target as SyncParamsRealmEntity
            target.localDate = DateConverter.toRealmInstant(source.localDate)
            target.remoteDate = DateConverter.toRealmInstant(source.remoteDate)
            target.throttledStartDate = DateConverter.toRealmInstant(source.throttledStartDate)
            target.throttledEndDate = DateConverter.toRealmInstant(source.throttledEndDate)
            // A null syncState leaves the three counters at their previous values; they are not
            // reset to 0.
            source.syncState?.let {
                target.operationIndex = it.operationIndex
                target.progress = it.progress
                target.size = it.size
            }
        }
    }
}
