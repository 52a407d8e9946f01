/*
 * Turns a deleted-IDs response into a paging page: the init block copies each item's orderId into
 * deletedIds, and offset, size and total come straight from the response. Prefetch is allowed when
 * the base page allows it, or when sync is on and this page reaches position 300; equality and
 * hashing cover all four values.
 */
package com.ecwid.android.data.common.network

import com.ecwid.android.AppState
import injection.Injector
import paging.Page

class DeletedStringIdsPage(response: DeletedStringIdsResponse) : Page {

    override val offset = response.offset
    override val pageSize = response.count
    override val totalSize = response.total

    val deletedIds = ArrayList<String>()

    override fun isPrefetchAllowed(): Boolean {
        if (super.isPrefetchAllowed()) return true
        val component = Injector.component
        component.checkInitialized()
        // Fails when the session has not been set up yet
        component.sessionStore
        // Example: offset 280 with pageSize 20 gives 300, so prefetch is allowed once sync is
        // enabled.
        return AppState.syncEnabled.get() && offset + pageSize >= 300
    }

    override fun isEmpty(): Boolean {
        return pageSize == 0
    }

    /**
     * Runs after the property initializers above, so deletedIds already exists when the items are
     * copied.
     */
    init {
        response.items.forEach { response ->
            deletedIds.add(response.orderId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeletedStringIdsPage) return false

        if (offset != other.offset) return false
        if (pageSize != other.pageSize) return false
        if (totalSize != other.totalSize) return false
        if (deletedIds != other.deletedIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offset
        result = 31 * result + pageSize
        result = 31 * result + totalSize
        result = 31 * result + deletedIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeletedStringIdsPage(offset=$offset, pageSize=$pageSize, totalSize=$totalSize, deletedIds=$deletedIds)"
    }

}
