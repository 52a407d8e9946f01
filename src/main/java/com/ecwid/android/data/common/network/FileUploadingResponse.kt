/*
 * Holds one required Long id, with no default value given.
 */
package com.ecwid.android.data.common.network

import androidx.annotation.Keep

@Keep
data class FileUploadingResponse(
    val id: Long
)
