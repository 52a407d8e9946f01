/*
 * Reads one page of products from the user Realm, with no network call.
 */
package app.coroutine

import app.product.model.ProductsFilterSettings
import app.product.model.ProductsPage
import app.products.query.ProductListQuery
import app.realm2.LegacyRealm

/**
 * Fetches a page of products from local Realm using the given filter settings.
 */
internal class FetchProductPageTask(
    private val storage: ProductRepository,
    private val filterSettings: ProductsFilterSettings,
    private val offset: Int,
    private val count: Int,
) : () -> ProductsPage {

    override fun invoke(): ProductsPage {
        // The query gets the local store and the filter settings, and offset and count pass
        // straight through; e.g. offset 40 and count 20 become offset = 40, size = 20.
        return LegacyRealm
            .readUserRealm(
                ProductListQuery(
                    filter = filterSettings,
                    repository = storage.localStore,
                    offset = offset,
                    size = count,
                ),
            )
    }
}
