/*
 * Same paging fields as DeletedIdsResponse, but each entry also carries an orderId string, which
 * defaults to empty.
 */
package com.ecwid.android.data.common.network

import androidx.annotation.Keep

@Keep
data class DeletedStringIdsResponse(
    val total: Int = 0,
    val count: Int = 0,
    val limit: Int = 0,
    val offset: Int = 0,
    val items: List<DeletedId> = emptyList()
) {
    @Keep
    data class DeletedId(
        val id: Long = 0,
        val orderId: String = "",
    )
}
