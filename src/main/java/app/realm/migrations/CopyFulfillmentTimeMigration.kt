package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import store2.KeyValueStore

object CopyFulfillmentTimeMigration : (KeyValueStore, DynamicMutableRealmObject) -> Unit {
    override fun invoke(oldObject: KeyValueStore, newObject: DynamicMutableRealmObject) {
        // Read as a nullable Double and written as-is; a null stays null.
        newObject.set(
            "fulfillmentTimeInMinutes",
            oldObject.readNullable("pickupPreparationTimeHours", Double::class),
        )
    }
}
