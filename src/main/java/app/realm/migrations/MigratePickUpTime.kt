/*
 * Row migration step that fills pickUpTimeFromAllFields on the new order object from the old
 * stored row. It takes the row's own pickUpTime value first. Only if that is absent does it take a
 * date parsed from a matching entry in a list of id/value items.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject
import io.realm.kotlin.types.RealmInstant
import dates.DateValue
import converters.DateConverter

internal object MigratePickUpTime : (DynamicRealmObject, DynamicMutableRealmObject) -> Unit {

    override fun invoke(store: DynamicRealmObject, obj: DynamicMutableRealmObject) {
        val pickUpTimeRealmInstant = store.P("pickUpTime", RealmInstant::class)
        // Only a non-null instant is converted; a null one leaves the field source null.
        val pickUpTimeFromField = pickUpTimeRealmInstant?.let(DateConverter::toDate)

        val rawValueFromRepository: String? = store.u()
            .firstOrNull {
                it.q("id", String::class).let { id ->
                    id == "ecwid_order_pickup_time" ||
                            id == "ecwid_pickup_time" ||
                            id == "ecwid_order_delivery_time_interval_end"
                }
            }
            ?.q("value", String::class)
        val pickUpTimeFromRepository = rawValueFromRepository?.let(DateValue::parse)

        // Field over list. If both are null, the target is explicitly set to null, not left
        // untouched.
        val pickUpTimeFromAllFields = pickUpTimeFromField ?: pickUpTimeFromRepository
        obj.set("pickUpTimeFromAllFields", pickUpTimeFromAllFields?.let(DateConverter::toRealmInstant))
    }
}
