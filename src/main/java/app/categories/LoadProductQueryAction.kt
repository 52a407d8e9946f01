/*
 * Loads the category tree for the given product filter settings from the user Realm via
 * CategoryTreeLoader and returns the FilterCategories it builds.
 */
package app.categories

import app.categories.storage.CategoryTreeLoader
import app.product.model.FilterCategories
import app.product.model.ProductsFilterSettings
import app.realm2.LegacyRealm

class LoadProductQueryAction(
    private val repository: CategoryRepository,
    private val query: ProductsFilterSettings
) : () -> FilterCategories {

    override fun invoke(): FilterCategories {
        return LegacyRealm.readUserRealm(
            CategoryTreeLoader(query, repository.localStore)
        )
    }
}
