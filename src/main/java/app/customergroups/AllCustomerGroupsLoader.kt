package app.customergroups

/**
 * Pages are requested at offsets 0, 100, 200 and so on, and a group repeated across pages is kept
 * once.
 */
class AllCustomerGroupsLoader(
    private val source: CustomerAddressStorage
) {
    // Walks the pages until the last one, then collects the distinct groups
    fun load() =
        generateSequence(
            { source.loadGroupPage(0) },
            { page -> if (page.isComplete()) null else source.loadGroupPage(page.offset + CustomerGroupsApi.PAGE_SIZE) }
        )
        .flatMap { it.customerGroups.asSequence() }
        .distinct()
        .toList()
}
