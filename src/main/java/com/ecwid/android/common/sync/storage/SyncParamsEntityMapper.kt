/*
 * Converts a SyncParams into a new SyncParamsRealmEntity, copying the tag and turning its four
 * dates into Realm instants. The operation index, progress and size are copied only when syncState
 * is present; otherwise they keep the entity's own defaults.
 */
package com.ecwid.android.common.sync.storage

import app.sync2.SyncParams
import dates.toRealmInstant

/**
 * As a function object, it can be passed wherever a SyncParams-to-entity mapper is expected.
 */
internal object SyncParamsEntityMapper : (SyncParams) -> SyncParamsRealmEntity {

    override fun invoke(input: SyncParams): SyncParamsRealmEntity {
        return SyncParamsRealmEntity().apply {
            tag = input.tag
            localDate = input.localDate.toRealmInstant()
            remoteDate = input.remoteDate.toRealmInstant()
            throttledStartDate = input.throttledStartDate.toRealmInstant()
            throttledEndDate = input.throttledEndDate.toRealmInstant()

            input.syncState?.let { syncState ->
                operationIndex = syncState.operationIndex
                progress = syncState.progress
                size = syncState.size
            }
        }
    }
}
