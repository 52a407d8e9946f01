/*
 * Migration step that rebuilds the new object's controlPanelPages list from the old one, keeping
 * only non-null entries.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

/**
 * Copies the "controlPanelPages" list, skipping null entries.
 */
class ControlPanelPagesListMigration : Function2<KeyValueStore, DynamicMutableRealmObject, Unit> {
    override fun invoke(oldStore: KeyValueStore, newStore: DynamicMutableRealmObject) {
        val controlPanelPages = oldStore.observe("controlPanelPages", String::class)
        val newControlPanelPages = newStore.observeNullable("controlPanelPages", String::class)

        // Emptying the target before adding makes the target match the old list rather than grow,
        // even if the step runs more than once.
        newControlPanelPages.clear()
        newControlPanelPages += controlPanelPages.filterNotNull()
    }
}
