/*
 * Performs the same read as LoadCategoryDetailsAction, loading the CategoryPath for the id through
 * CategoryDetailLoader inside LegacyRealm.readUserRealm.
 */
package app.categories

import app.categories.storage.CategoryDetailLoader
import app.realm2.LegacyRealm
import categories.CategoryPath

class LoadCategoryStateAction(
    private val repository: CategoryRepository,
    private val categoryId: Long
) : () -> CategoryPath {
    override fun invoke(): CategoryPath {
        return LegacyRealm.readUserRealm(
            CategoryDetailLoader(repository.localStore, categoryId)
        )
    }
}
