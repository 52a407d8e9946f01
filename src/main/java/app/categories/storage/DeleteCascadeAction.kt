/*
 * Deletes the categories with the given ids, calling deleteCascadeFromRealm on each. It runs
 * inside a MutableRealm write block supplied by the caller.
 */
package app.categories.storage

import app.categories.storage.CategoriesStorage.Companion.allQuery
import app.realm.predicates.inCollection
import io.realm.kotlin.MutableRealm

class DeleteCascadeAction(
    val ids: Collection<Long>, val store: CategoriesStorage
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        val logger = store.logger
        // With no ids the action does nothing and logs nothing.
        if (ids.isNotEmpty()) {
            // Matches are copied into a list and counted for the log before any deletion starts.
            val list = realm.allQuery().inCollection("categoryId", ids).find().toList()
            logger.debug(list.size, "deleteCascadeFromRealmAll(size = {})")
            list.forEach { it.deleteCascadeFromRealm(realm) }
        }
    }
}
