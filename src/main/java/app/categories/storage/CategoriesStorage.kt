/*
 * Reads and writes CategoryRealmEntity rows through the user Realm. allQuery is the base query
 * that the loaders in this package narrow with their own predicates. getCategory reads one
 * category by id, and getPath walks parentId links up to a root. insertOrReplaceAll5 upserts
 * Categories, using a binding that matches rows by categoryId and a mapper that creates or updates
 * the entities.
 */
package app.categories.storage

import app.entity.EntityUpdates
import app.realm.predicates.equalTo
import app.realm.predicates.findFirst
import categories.CategoryPathEntry
import com.ecwid.android.data.categories.api.storage.objects.CategoryRealmEntity
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.data.categories.objects.toCategory
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.ext.query
import logging.LoggerFactory
import realmaccess.readUserRealm
import realmaccess.writeUserRealm
import realmutils.insertEntity
import java.util.Date

class CategoriesStorage {
    val logger = LoggerFactory.getLogger("CategoriesStorageApi")
    /**
     * Created on first use. It pairs a query matching the item's categoryId with
     * CategoryRealmEntity.mapper, which is how insertOrReplaceAll5 finds and writes rows.
     */
    val lazyStore = lazy {
        EntityUpdates.EntityBinding<CategoryWithSyncDate, CategoryRealmEntity>(
            { categoryWithSyncDate: CategoryWithSyncDate ->
                allQuery().equalTo("categoryId", categoryWithSyncDate.category.categoryId)
            },
            CategoryRealmEntity.mapper
        )
    }

    fun getCategory(categoryId: Long) = readUserRealm {
        val categoryRealmEntity =
            allQuery().equalTo("categoryId", categoryId).first().find()
        categoryRealmEntity?.toCategory()
    }

    /**
     * Every item in one call gets the same sync date. It is the given date, or the current time
     * when syncDate is null. All rows are written in one writeUserRealm block.
     */
    fun insertOrReplaceAll5(items: Iterable<Category>, syncDate: Date?) {
        val value = syncDate ?: readUserRealm { Date() }
        val list = items.map { CategoryWithSyncDate(it, value) }
        writeUserRealm {
            val binding = lazyStore.value
            for (item in list) {
                // Update the stored entity if present, otherwise insert a new one
                val existing = binding.factory(this, item).findFirst()
                val mapping = binding.mapper
                if (existing != null) {
                    mapping.binding.update(item, existing)
                } else {
                    insertEntity(this, mapping.creator(item))
                }
            }
        }
        logger.debug(list.size, "insertOrReplaceAll() -> size = {}")
    }

    companion object {
        /**
         * Builds the path from the root category down to [categoryId].
         */
        @JvmStatic
        fun Realm.getPath(categoryId: Long): MutableList<CategoryPathEntry> {
            val categoryRealmEntity =
                allQuery().equalTo("categoryId", categoryId).first().find()
            val parentId = categoryRealmEntity?.parentId
            val naturalParentId = if (categoryRealmEntity == null) null else parentId
            // The path stops when the category is missing or has no parent. A missing category
            // yields one entry with an empty name. Example: 3 has parent 2, 2 has parent 1, and 1
            // has a null parent. The recursion returns [1], then appends 2 and 3, giving
            // root-first [1, 2, 3].
            return if (categoryRealmEntity == null || naturalParentId == null) mutableListOf(
                CategoryPathEntry(categoryId, categoryRealmEntity?.name ?: "")
            ) else {
                val pathList = getPath(parentId!!)
                pathList.add(CategoryPathEntry(categoryRealmEntity.categoryId, categoryRealmEntity.name))
                pathList
            }
        }

        /**
         * TRUEPREDICATE matches every CategoryRealmEntity, so callers start from the full table
         * and add their own filters.
         */
        @JvmStatic
        fun TypedRealm.allQuery() = query<CategoryRealmEntity>("TRUEPREDICATE")
    }
}
