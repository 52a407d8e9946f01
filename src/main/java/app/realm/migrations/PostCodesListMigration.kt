/*
 * Migration step that rebuilds the new object's postCodes list from the old one, keeping only
 * non-null entries.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

/**
 * Copies the "postCodes" list, skipping null entries.
 */
class PostCodesListMigration : Function2<KeyValueStore, DynamicMutableRealmObject, Unit> {
    override fun invoke(oldStore: KeyValueStore, newStore: DynamicMutableRealmObject) {
        val postCodes = oldStore.observe("postCodes", String::class)
        val newPostCodes = newStore.observeNullable("postCodes", String::class)

        // Clearing before adding means the target ends up equal to the filtered old list rather
        // than extended by it.
        newPostCodes.clear()
        newPostCodes += postCodes.filterNotNull()
    }
}
