/*
 * Migration step that rebuilds the new object's countryCodes list from the old object's list,
 * keeping only non-null entries.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

/**
 * Copies the "countryCodes" list, skipping null entries.
 */
class CountryCodesListMigration : Function2<KeyValueStore, DynamicMutableRealmObject, Unit> {
    override fun invoke(oldStore: KeyValueStore, newStore: DynamicMutableRealmObject) {
        val countryCodes = oldStore.observe("countryCodes", String::class)
        val newCountryCodes = newStore.observeNullable("countryCodes", String::class)

        newCountryCodes.clear()
        // filterNotNull keeps the order, so ["US", null, "DE"] becomes ["US", "DE"].
        newCountryCodes += countryCodes.filterNotNull()
    }
}
