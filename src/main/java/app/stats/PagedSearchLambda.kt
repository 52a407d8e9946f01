/*
 * Returns one page of non-hidden carts that match a search text, newest createDate first.
 * SearchKeyBuilder turns the text into a key, SearchFilterLambda is applied to baseQuery through
 * applyGroupQuery2, and the whole sorted result is fetched before it is cut into a page.
 */
package app.stats

import app.prilera.AbandonedCartList
import app.prilera.AbandonedCartMapper
import app.prilera.AbandonedCartPage
import app.query2.applyGroupQuery2
import search.SearchKeyBuilder
import io.realm.kotlin.Realm
import io.realm.kotlin.query.Sort

class PagedSearchLambda(
    private val search: String,
    private val storage: AbandonedCartsStorage,
    private val offset: Int,
    private val size: Int,
) : (Realm) -> AbandonedCartPage {
    override fun invoke(realm: Realm): AbandonedCartPage {
        val search = SearchKeyBuilder.build(search)
        val query =
            AbandonedCartsStorage.baseQuery(storage, realm).applyGroupQuery2(SearchFilterLambda(search = search))
                .sort("createDate", Sort.DESCENDING)
                .find()
        // Paging is done in memory: with offset 20 and size 10, results 21 to 30 are kept, and an
        // offset past the end gives an empty list.
        val carts = query.drop(offset).take(size).map { AbandonedCartMapper.toCart(it) }
        return AbandonedCartPage(
            offset,
            size,
            if (carts.isEmpty()) AbandonedCartList(emptyList()) else AbandonedCartList(carts.toList()),
        )
    }
}
