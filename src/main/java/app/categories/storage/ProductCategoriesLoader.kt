/*
 * Resolves a product's categoryIds into sorted CategoryPaths via CategoriesSortedLoader and wraps
 * them with the product and vendor ids in ProductCategories.
 */
package app.categories.storage

import app.product.model.ProductCategories
import com.ecwid.android.data.products.objects.Product
import io.realm.kotlin.Realm
import realmaccess.readUserRealm

/**
 * Loads categories for a product.
 * @param product product to load
 * @param store categories storage
 */
class ProductCategoriesLoader(
    val product: Product, val store: CategoriesStorage
) : (Realm) -> ProductCategories {
    override fun invoke(realm: Realm): ProductCategories {
        if (product.categoryIds.isEmpty()) {
            // With no category ids no query runs. This branch reports vendor id 1L instead of
            // product.vendorId.
            return ProductCategories(product.productId, 1L, emptyList())
        }
        val categoryPaths = readUserRealm(CategoriesSortedLoader(product.categoryIds, store))
        return ProductCategories(
            product.productId, product.vendorId, categoryPaths
        )
    }
}
