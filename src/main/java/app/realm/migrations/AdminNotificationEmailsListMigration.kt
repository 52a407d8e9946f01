/*
 * Migration step that rebuilds the new object's adminNotificationEmails list from the old object's
 * list, keeping only non-null entries in their original order.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

/**
 * Copies the "adminNotificationEmails" list, skipping null entries.
 */
class AdminNotificationEmailsListMigration : Function2<KeyValueStore, DynamicMutableRealmObject, Unit> {
    override fun invoke(oldStore: KeyValueStore, newStore: DynamicMutableRealmObject) {
        val adminNotificationEmails = oldStore.observe("adminNotificationEmails", String::class)
        val newAdminNotificationEmails = newStore.observeNullable("adminNotificationEmails", String::class)

        // Clearing first makes the result replace whatever the target already holds, so running
        // the step twice does not duplicate entries.
        newAdminNotificationEmails.clear()
        newAdminNotificationEmails += adminNotificationEmails.filterNotNull()
    }
}
