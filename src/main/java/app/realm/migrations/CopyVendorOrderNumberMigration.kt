/*
 * Copies the old object's vendorOrderNumber string unchanged into the new object's id field, one
 * row at a time.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

object CopyVendorOrderNumberMigration : (KeyValueStore, DynamicMutableRealmObject) -> Unit {
    override fun invoke(oldObject: KeyValueStore, newObject: DynamicMutableRealmObject) {
        val vendorOrderNumber = oldObject.read("vendorOrderNumber", String::class)
        newObject.set("id", vendorOrderNumber)
    }
}
