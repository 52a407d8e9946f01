/*
 * Migration step that rebuilds the new object's productIds list from the old object's list,
 * keeping only non-null ids.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

/**
 * Copies the "productIds" list, skipping null entries.
 */
class ProductIdsListMigration : Function2<KeyValueStore, DynamicMutableRealmObject, Unit> {
    override fun invoke(oldStore: KeyValueStore, newStore: DynamicMutableRealmObject) {
        val products = oldStore.observe("productIds", Long::class)
        val newSavedProductIds = newStore.observeNullable("productIds", Long::class)

        newSavedProductIds.clear()
        // Unlike the String lists in the other list steps, the elements here are Long, so [5,
        // null, 7] becomes [5, 7].
        newSavedProductIds += products.filterNotNull()
    }
}
