/*
 * Counts stored categories whose parentId equals the given parent's categoryId, using a database
 * count rather than loading the rows.
 */
package app.categories.storage

import app.categories.storage.CategoriesStorage.Companion.allQuery
import app.realm.predicates.equalTo
import com.ecwid.android.data.categories.objects.Category
import io.realm.kotlin.Realm

class ChildCountLoader(
    val store: CategoriesStorage, val parent: Category
) : (Realm) -> Long {
    override fun invoke(realm: Realm): Long =
        realm.allQuery().equalTo("parentId", parent.categoryId).count().find()
}
