/*
 * Per-object migration step that sets shippingLabelAvailableForShipment to false on the dynamic
 * Realm object it is given.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject

internal object ClearShippingLabelAvailable : (DynamicMutableRealmObject) -> Unit {

    override fun invoke(obj: DynamicMutableRealmObject) {
        obj.set("shippingLabelAvailableForShipment", false)
    }
}
