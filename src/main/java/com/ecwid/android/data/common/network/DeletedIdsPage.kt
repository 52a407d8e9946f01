package com.ecwid.android.data.common.network

import paging.Page

data class DeletedIdsPage(
    override val offset: Int,
    override val pageSize: Int,
    override val totalSize: Int,
    val deletedIds: List<Long>,
) : Page {
    /**
     * pageSize comes from count, not limit: offset 100, limit 100, count 37 gives pageSize 37.
     */
    constructor(response: DeletedIdsResponse) : this(
        response.offset,
        response.count,
        response.total,
        response.items.map { it.id }
    )

    // A page without entries counts as empty, whatever the total size
    override fun isEmpty(): Boolean = pageSize == 0
}
