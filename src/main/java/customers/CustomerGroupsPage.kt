/*
 * Holds one loaded page of customer groups with its paging position, and decides whether paging
 * has reached the total.
 */
package customers

import paging.Page

data class CustomerGroupsPage(
        override val offset: Int,
        override val pageSize: Int,
        override val totalSize: Int,
        val customerGroups: ArrayList<CustomerGroup>
) : Page {
    fun isComplete(): Boolean {
        // The general group (id 0) is left out of the count, e.g. offset 20, 6 groups with one
        // general, total 25 gives 5 + 20 >= 25, so the page is complete.
        return customerGroups.
                filterNot { it.isGeneral }.
                size + offset >= totalSize
    }

    override fun isEmpty(): Boolean {
        // Emptiness depends on pageSize, not on how many groups the list holds.
        return pageSize == 0
    }
}
