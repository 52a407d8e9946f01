/*
 * Loads the direct children of parentId as Category objects. parentId may be null, and it is
 * passed to the equalTo helper as is. Only one level is read, with no order applied.
 */
package app.categories.storage

import app.categories.storage.CategoriesStorage.Companion.allQuery
import app.realm.predicates.equalTo
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.data.categories.objects.toCategory
import io.realm.kotlin.Realm

class ChildrenLoader(val store: CategoriesStorage, val parentId: Long?) :
    (Realm) -> List<Category> {
    override fun invoke(realm: Realm): List<Category> =
        realm.allQuery().equalTo("parentId", parentId).find()
            .map { it.toCategory() }
}
