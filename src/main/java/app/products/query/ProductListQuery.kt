package app.products.query

import io.realm.kotlin.TypedRealm as RealmInstance
import app.product.filters.ProductAvailabilityVariants
import app.product.filters.StockFilter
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
        // ACTIVE and INACTIVE filter on enabled. Any other variant keeps both. Every branch sorts
        // by filter.sortBy.
        var query = when (filter.availabilityVariants) {
            ProductAvailabilityVariants.ACTIVE -> {
                repository.productsQuery(realm)
                    .equalTo("enabled", true)
                    .where(filter.sortBy.databaseName, filter.sortBy.sortOrder)
            }
            ProductAvailabilityVariants.INACTIVE -> {
                repository.productsQuery(realm)
                    .equalTo("enabled", false)
                    .where(filter.sortBy.databaseName, filter.sortBy.sortOrder)
            }
            else -> {
                repository.productsQuery(realm).where(filter.sortBy.databaseName, filter.sortBy.sortOrder)
            }
        }

        var products: List<ProductRealmEntity> = when (filter.stockStatus) {
            // The in-stock check runs in memory on the sorted results. OUT_OF_STOCK instead
            // queries for limited stock with quantity exactly 0.
            StockFilter.IN_STOCK -> {
                repository.filterInStockEnabled(query.findAll())
            }
            StockFilter.OUT_OF_STOCK -> {
                query.equalTo("unlimited", false)
                    .equalTo("quantity", 0L)
                    .findAll()
            }
            else -> {
                query.findAll()
            }
        }

        val categoriesIds = filter.categoriesIds
        val showOnFrontPage = filter.showOnFrontPage > 0L

        // The two filters are joined with OR. A product passes if it shares any category with
        // categoriesIds, or if front page is on and showOnFrontpage is set. With neither set,
        // nothing is filtered.
        if (categoriesIds.isNotEmpty() || showOnFrontPage) {
            products = products.filter { product ->
                (product.categoryIds.intersect(categoriesIds).isNotEmpty() || showOnFrontPage && product.showOnFrontpage != null)
            }
        }

        // Paging happens after every filter, so offset counts filtered products only.
        return repository.buildProductPage(repository.paginate(offset, size, products), offset, size)
    }
}
