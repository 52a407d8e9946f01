/*
 * Builds a CategoryPath for each stored category whose id is in ids. The database query orders
 * results by nameInsensitive ascending, then name descending. Each path comes from
 * store.getCategory and getPath inside readUserRealm. CategoryComparator then decides the final
 * order.
 */
package app.categories.storage

import app.categories.storage.CategoriesStorage.Companion.allQuery
import app.categories.storage.CategoriesStorage.Companion.getPath
import app.realm.predicates.inCollection
import app.realm.predicates.sortBy
import categories.CategoryPath
import io.realm.kotlin.Realm
import io.realm.kotlin.query.Sort
import realmaccess.readUserRealm

class CategoriesSortedLoader(
    val ids: Collection<Long>, val store: CategoriesStorage
) : (Realm) -> List<CategoryPath> {
    override fun invoke(realm: Realm): List<CategoryPath> {
        return realm.allQuery().inCollection("categoryId", ids).sortBy(
            listOf("nameInsensitive" to Sort.ASCENDING, "name" to Sort.DESCENDING)
        ).find().map { entity ->
            val categoryId = entity.categoryId
            readUserRealm {
                CategoryPath(categoryId, store.getCategory(categoryId), getPath(categoryId))
            }
        }.sortedWith(CategoryComparator())
    }

}
