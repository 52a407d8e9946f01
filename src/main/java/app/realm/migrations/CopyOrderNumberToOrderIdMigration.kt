/*
 * Reads orderNumber from the old object as a Long and writes its decimal string to orderId on the
 * new one, e.g. 1042 becomes "1042".
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

object CopyOrderNumberToOrderIdMigration : (KeyValueStore, DynamicMutableRealmObject) -> Unit {
    override fun invoke(oldObject: KeyValueStore, newObject: DynamicMutableRealmObject) {
        val orderNumber: Number = oldObject.read("orderNumber", Long::class)
        newObject.set("orderId", orderNumber.toLong().toString())
    }
}
