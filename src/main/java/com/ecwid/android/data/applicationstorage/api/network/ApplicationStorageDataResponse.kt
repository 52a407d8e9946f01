package com.ecwid.android.data.applicationstorage.api.network

import androidx.annotation.Keep

/**
 * A value read from the store's application storage (api/v3/{storeId}/storage/{key}), as the
 * server stores it: a string, null when the key was never written.
 */
@Keep
data class ApplicationStorageDataResponse(
    val key: String? = null,
    val value: String? = null
)
