/*
 * Returns a page of products filtered and sorted by the given filter settings. Availability
 * chooses the enabled condition and the database applies the chosen sort. Stock status then
 * narrows either the query or the found list. Categories and the front page flag are checked in
 * memory before paging.
 */
package app.products.query

import io.realm.kotlin.TypedRealm as RealmInstance
import app.product.model.ProductsPage
import productfilter.AvailabilityFilter
import productfilter.StockFilter
import app.product.model.ProductsFilterSettings
import app.realm.predicates.equalTo
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity

class ProductListQuery(
    private val filter: ProductsFilterSettings,
    private val repository: ProductStorage,
    private val offset: Int,
    private val size: Int
) : (RealmInstance) -> ProductsPage {

    override fun invoke(realm: RealmInstance): ProductsPage {
        // An availability value other than ENABLED or DISABLED adds no enabled condition, though
        // the sort still applies.
        var query = when (filter.availabilityVariants) {
            AvailabilityFilter.ENABLED -> {
                repository.productsQuery(realm)
                    .equalTo("enabled", true)
                    .sort(filter.sortBy.databaseName, filter.sortBy.sortOrder)
            }
            AvailabilityFilter.DISABLED -> {
                repository.productsQuery(realm)
                    .equalTo("enabled", false)
                    .sort(filter.sortBy.databaseName, filter.sortBy.sortOrder)
            }
            else -> {
                repository.productsQuery(realm).sort(filter.sortBy.databaseName, filter.sortBy.sortOrder)
            }
        }

        var products: List<ProductRealmEntity> = when (filter.stockStatus) {
            StockFilter.IN_STOCK -> {
                // In stock is checked on each found entity in memory rather than in the query.
                query.find().filter { it.inStock }
            }
            StockFilter.OUT_OF_STOCK -> {
                // Out of stock means limited stock with a quantity of exactly 0. Any other stock
                // status returns every query result.
                query.equalTo("unlimited", false)
                    .equalTo("quantity", 0L)
                    .find()
            }
            else -> {
                query.find()
            }
        }

        val categoriesIds = filter.categoriesIds
        val showOnFrontPage = filter.showOnFrontPage > 0L

        // A product stays if it shares a category id with the filter or, when showOnFrontPage is
        // positive, has a front page value. With categories {2} and showOnFrontPage 1, a product
        // in category 7 with showOnFrontpage set stays. With no categories and 0, nothing is
        // removed.
        if (categoriesIds.isNotEmpty() || showOnFrontPage) {
            products = products.filter { product ->
                (product.categoryIds.intersect(categoriesIds).isNotEmpty() || showOnFrontPage && product.showOnFrontpage != null)
            }
        }

        // The repository's extension forms of paginate and buildProductPage are reached through
        // with.
        return with(repository) { products.paginate(offset, size).buildProductPage(offset, size) }
    }
}
