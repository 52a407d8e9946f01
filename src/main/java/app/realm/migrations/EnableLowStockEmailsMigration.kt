/*
 * Sets lowStockNotificationEmailsEnabled to true on each object passed in, whatever its earlier
 * value.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject

object EnableLowStockEmailsMigration : (DynamicMutableRealmObject) -> Unit {
    override fun invoke(obj: DynamicMutableRealmObject) {
        obj.set("lowStockNotificationEmailsEnabled", true)
    }
}
