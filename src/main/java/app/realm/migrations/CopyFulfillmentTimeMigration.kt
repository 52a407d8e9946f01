package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

object CopyFulfillmentTimeMigration : (KeyValueStore, DynamicMutableRealmObject) -> Unit {
    override fun invoke(oldObject: KeyValueStore, newObject: DynamicMutableRealmObject) {
        // Read as a nullable Double and converted from hours to minutes; a null stays null.
        newObject.set(
            "fulfillmentTimeInMinutes",
            oldObject.readNullable("pickupPreparationTimeHours", Double::class)?.let { it * 60 },
        )
    }
}
