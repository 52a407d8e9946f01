/*
 * Holds one nullable key/value pair. @Keep stops code shrinking from removing or renaming it.
 */
package com.ecwid.android.data.appstorage.api.network.objects

import androidx.annotation.Keep

@Keep
data class StoreSetupParamsResponse(
    val key: String?,
    val value: String?
)
