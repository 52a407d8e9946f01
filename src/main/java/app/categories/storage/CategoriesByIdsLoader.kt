/*
 * Loads the categories whose categoryId is in ids and converts each stored entity to a Category,
 * as a function run against a Realm.
 */
package app.categories.storage

import app.categories.storage.CategoriesStorage.Companion.allQuery
import app.realm.predicates.inCollection
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.data.categories.objects.toCategory
import io.realm.kotlin.Realm

class CategoriesByIdsLoader(
    val ids: List<Long>, store: CategoriesStorage
) : (Realm) -> List<Category> {
    override fun invoke(realm: Realm): List<Category> {
        // An empty id list returns at once, so no query is built.
        if (ids.isEmpty()) return emptyList()

        return realm.allQuery().inCollection("categoryId", ids)
            .find().map { it.toCategory() }
    }
}
