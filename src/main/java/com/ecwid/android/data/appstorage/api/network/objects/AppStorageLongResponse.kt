package com.ecwid.android.data.appstorage.api.network.objects

import androidx.annotation.Keep

/**
 * A number read from the store's app storage (api/v3/{storeId}/storage/{key}); [value] is null
 * when the key was never written.
 */
@Keep
data class AppStorageLongResponse(
    val key: String? = null,
    val value: Long? = null
)
