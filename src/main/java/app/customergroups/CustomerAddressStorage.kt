package app.customergroups

import app.core2.CallExecutor
import customers.CustomerGroup
import customers.CustomerGroupsPage
import java.io.IOException

/** Loads the store's customer groups from the server, one page of [CustomerGroupsApi.PAGE_SIZE] at a time. */
class CustomerAddressStorage {

    /** The page of groups that starts at [offset]; blocks, so call it off the main thread. */
    @Throws(IOException::class)
    fun loadGroupPage(offset: Int): CustomerGroupsPage {
        val response = CallExecutor.executeLazily { CustomerGroupsPageFetcher(this, offset)() }
        // A group without a name keeps an empty one; the general group (id 0) shows its own title anyway.
        val groups = response.items.mapTo(ArrayList()) { CustomerGroup(it.id, it.name.orEmpty()) }
        return CustomerGroupsPage(response.offset, response.count, response.total, groups)
    }
}
