/*
 * Every field defaults to zero or empty; DeletedIdsPage reads count as its page size and maps
 * items to their ids.
 */
package com.ecwid.android.data.common.network

import androidx.annotation.Keep

@Keep
data class DeletedIdsResponse(
    val total: Int = 0,
    val count: Int = 0,
    val limit: Int = 0,
    val offset: Int = 0,
    val items: List<DeletedId> = emptyList()
) {
    @Keep
    data class DeletedId(
        val id: Long = 0
    )
}
