/*
 * Builds the FilterCategories for a products filter. It keeps showOnFrontPage and resolves
 * categoriesIds into sorted CategoryPaths via CategoriesSortedLoader, skipping the load when there
 * are no ids.
 */
package app.categories.storage

import app.product.model.FilterCategories
import app.product.model.ProductsFilterSettings
import io.realm.kotlin.Realm
import realmaccess.readUserRealm

class CategoryTreeLoader(
    val request: ProductsFilterSettings, val store: CategoriesStorage
) : (Realm) -> FilterCategories {
    override fun invoke(realm: Realm): FilterCategories {
        val categories = if (request.categoriesIds.isEmpty()) emptyList()
        else readUserRealm(CategoriesSortedLoader(request.categoriesIds, store))
        return FilterCategories(request.showOnFrontPage, categories)
    }
}
