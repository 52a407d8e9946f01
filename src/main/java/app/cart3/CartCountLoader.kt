/*
 * Reads one page of stored carts in a LegacyRealm user-realm read, using SortedPageLambda over the
 * repository's cart storage with the given offset and size. The page's offset, page size, total
 * size and carts are then copied into an AbandonedCartsPage.
 */
package app.cart3

import app.prilera.AbandonedCartsPage
import app.stats.SortedPageLambda
import app.realm2.LegacyRealm

/**
 * Loads one page of carts without a search text.
 */
internal class CartCountLoader(
    private val repository: CartRepository,
    private val offset: Int,
    private val size: Int,
) : () -> AbandonedCartsPage {

    override fun invoke(): AbandonedCartsPage {

        repository.apply {

            val storage = cartStorage
            // Offset and size are passed through unchanged; no range check is done here.
            val page = LegacyRealm.readUserRealm(SortedPageLambda(storage, offset, size))
            return AbandonedCartsPage(page.offset, page.pageSize, page.totalSize, page.carts)
        }
    }
}
