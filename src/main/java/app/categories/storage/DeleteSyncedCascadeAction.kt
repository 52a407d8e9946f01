package app.categories.storage

import app.categories.storage.CategoriesStorage.Companion.allQuery
import app.realm.predicates.LessThanPredicate
import app.realm.predicates.applyPredicate
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmInstant

/**
 * Deletes categories whose sync date is before the given instant.
 * @param store categories storage
 * @param instant instant of sync
 */
class DeleteSyncedCascadeAction(
    val store: CategoriesStorage, val instant: RealmInstant
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        val logger = store.logger
        // Selects rows whose syncDate is strictly before instant; rows stamped exactly at instant
        // are kept.
        val list = applyPredicate(realm.allQuery(), arrayOf<Any?>(instant), LessThanPredicate("syncDate"))
            .find().toList()
        logger.debug(list.size, "deleteCascadeFromRealmAll(size = {})")
        // The cascade deletion runs over the copied list, and the count is logged even when it is
        // zero.
        list.forEach { it.deleteCascadeFromRealm(realm) }
    }
}
