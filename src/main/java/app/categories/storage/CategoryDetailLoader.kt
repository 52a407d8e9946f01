package app.categories.storage

import app.categories.storage.CategoriesStorage.Companion.getPath
import categories.CategoryPath
import io.realm.kotlin.Realm

/** Reads one category with its path from the root category down to it. */
class CategoryDetailLoader(
    val store: CategoriesStorage, val categoryId: Long
) : (Realm) -> CategoryPath {
    override fun invoke(realm: Realm): CategoryPath =
        CategoryPath(categoryId, store.getCategory(categoryId), realm.getPath(categoryId))
}
