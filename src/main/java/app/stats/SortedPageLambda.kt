/*
 * Returns one page of non-hidden carts, newest createDate first, with no search text. baseQuery is
 * sorted and fully fetched, the page is cut in memory with drop and take, and only that slice is
 * mapped to AbandonedCart.
 */
package app.stats

import app.prilera.AbandonedCartList
import app.prilera.AbandonedCartMapper
import app.prilera.AbandonedCartPage
import io.realm.kotlin.Realm
import io.realm.kotlin.query.Sort

class SortedPageLambda(private val storage: AbandonedCartsStorage, private val offset: Int, private val size: Int) :
    (Realm) -> AbandonedCartPage {
    override fun invoke(realm: Realm): AbandonedCartPage {
        val carts =
            AbandonedCartsStorage.baseQuery(
                storage,
                realm,
            ).sort("createDate", Sort.DESCENDING)
                .find()
                .drop(offset).take(size)
        // Logs how many carts were returned, which can be fewer than size: 25 carts with offset 20
        // and size 10 give 5.
        storage.log.debug("getSorted(offset = $offset, size = $size) -> size = ${carts.size}")
        val list = if (carts.isEmpty()) {
            AbandonedCartList(emptyList())
        } else {
            val mapped = carts.map { AbandonedCartMapper.toCart(it) }
            if (mapped.isEmpty()) AbandonedCartList(emptyList()) else AbandonedCartList(mapped.toList())
        }
        return AbandonedCartPage(
            offset,
            size,
            list,
        )
    }
}
