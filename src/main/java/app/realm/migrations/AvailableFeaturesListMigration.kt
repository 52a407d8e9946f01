/*
 * Migration step that replaces the new object's availableFeatures list with the entries of the old
 * object's list, leaving out nulls.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

/**
 * Copies the "availableFeatures" list, skipping null entries.
 */
class AvailableFeaturesListMigration : Function2<KeyValueStore, DynamicMutableRealmObject, Unit> {
    override fun invoke(oldStore: KeyValueStore, newStore: DynamicMutableRealmObject) {
        val availableFeatures = oldStore.observe("availableFeatures", String::class)
        val newAvailableFeatures = newStore.observeNullable("availableFeatures", String::class)

        newAvailableFeatures.clear()
        // An old list of ["a", null, "b"] leaves exactly ["a", "b"], because the clear above
        // removes any earlier content.
        newAvailableFeatures += availableFeatures.filterNotNull()
    }
}
