/*
 * Returns one page of the subcategories of parentId. The name is turned into a search key by
 * SearchKeyBuilder and applied as a predicate under SortKey("nameInsensitive", 1). Matches are
 * ordered by subcategorySortOrder, then nameInsensitive, then name descending. The page is cut out
 * in memory.
 */
package app.categories.storage

import app.categories.storage.CategoriesStorage.Companion.allQuery
import app.realm.predicates.applyPredicate
import app.realm.predicates.equalTo
import app.realm.predicates.sortBy
import app.subscribe.SortKey
import categories.CategoryPageResult
import com.ecwid.android.data.categories.objects.toCategory
import io.realm.kotlin.Realm
import io.realm.kotlin.query.Sort
import realmutils.SearchKeyBuilder

class CategoryPageLoader(
    val store: CategoriesStorage,
    val name: String,
    val parentId: Long?,
    val offset: Int,
    val limit: Int
) : (Realm) -> CategoryPageResult {
    override fun invoke(realm: Realm): CategoryPageResult {
        val query =
            applyPredicate(realm.allQuery().equalTo("parentId", parentId),
                arrayOf<Any?>(
                    SearchKeyBuilder.build(
                        name
                    )
                ), SortKey("nameInsensitive", 1)
            )
        val subcategories =
            query.sortBy(
                listOf(
                    "subcategorySortOrder" to Sort.ASCENDING,
                    "nameInsensitive" to Sort.ASCENDING,
                    "name" to Sort.DESCENDING
                )
            ).find().drop(offset).take(limit).map { it.toCategory() }
        return CategoryPageResult(subcategories, offset, limit)
    }
}
