/*
 * Migration step that passes OrderRealmEntity and MigratePickUpTime, with the held schema, to
 * migrateEntityRowsIfPresent.
 */
package app.realm.migrations

import wl0.o_2

internal class MigrateOrderPickUpTime(private val schema: o_2) : () -> Unit {

    override fun invoke() {
        MigrationHelpers.migrateEntityRowsIfPresent(
            schema,
            "OrderRealmEntity",
            MigratePickUpTime
        )
    }
}
