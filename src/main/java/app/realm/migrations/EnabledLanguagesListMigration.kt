/*
 * Migration step that replaces the new object's enabledLanguages list with the old object's
 * non-null entries, in their original order.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

/**
 * Copies the "enabledLanguages" list, skipping null entries.
 */
class EnabledLanguagesListMigration : Function2<KeyValueStore, DynamicMutableRealmObject, Unit> {
    override fun invoke(oldStore: KeyValueStore, newStore: DynamicMutableRealmObject) {
        val enabledLanguages = oldStore.observe("enabledLanguages", String::class)
        val newEnabledLanguages = newStore.observeNullable("enabledLanguages", String::class)

        // The clear runs first so that the result holds only the copied entries and nothing left
        // over in the target.
        newEnabledLanguages.clear()
        newEnabledLanguages += enabledLanguages.filterNotNull()
    }
}
