/*
 * Runs two migration steps in a fixed order when invoked. First it passes OrderRealmEntity and
 * ClearShippingLabelAvailable to migrateEntityIfPresent. Then it passes a cutoff of 60 days before
 * now to UserRealmMigration.updateOrders.
 */
package app.realm.migrations

import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import wl0.o_2

internal class DeleteOldOrders(private val schema: o_2) : () -> Unit {

    override fun invoke() {
        MigrationHelpers.migrateEntityIfPresent(
            schema,
            "OrderRealmEntity",
            ClearShippingLabelAvailable
        )

        // 60 days before now
        val cutoffDate = System.currentTimeMillis() - 60.toDuration(DurationUnit.DAYS).inWholeMilliseconds

        UserRealmMigration.updateOrders(schema, Date(cutoffDate))
    }
}
