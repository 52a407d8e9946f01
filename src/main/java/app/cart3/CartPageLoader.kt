/*
 * Reads one page of stored carts in a LegacyRealm user-realm read, handing the search text,
 * storage, offset and size to PagedSearchLambda. The page's offset, page size, total size and
 * carts are copied into an AbandonedCartsPage.
 */
package app.cart3

import app.prilera.AbandonedCartsPage
import app.stats.PagedSearchLambda
import app.realm2.LegacyRealm
import app.stats.AbandonedCartsStorage

/**
 * Loads one page of carts matching the search text.
 */
internal class CartPageLoader(
    private val repository: CartRepository,
    private val search: String,
    private val offset: Int,
    private val size: Int,
) : () -> AbandonedCartsPage {

    override fun invoke(): AbandonedCartsPage {

        val storage: AbandonedCartsStorage = repository.cartStorage
        val page = LegacyRealm.readUserRealm(PagedSearchLambda(search, storage, offset, size))
        return AbandonedCartsPage(page.offset, page.pageSize, page.totalSize, page.carts)
    }
}
