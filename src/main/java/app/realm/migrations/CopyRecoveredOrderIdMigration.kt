/*
 * Copies the nullable Long recoveredOrderId into recoveredPublicUid as its decimal string, e.g. 77
 * becomes "77"; a null id writes null.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

object CopyRecoveredOrderIdMigration : (KeyValueStore, DynamicMutableRealmObject) -> Unit {
    override fun invoke(oldObject: KeyValueStore, newObject: DynamicMutableRealmObject) {
        val recoveredOrderId = oldObject.readNullable("recoveredOrderId", Long::class)
        newObject.set(
            "recoveredPublicUid",
            recoveredOrderId?.toString(),
        )
    }
}
