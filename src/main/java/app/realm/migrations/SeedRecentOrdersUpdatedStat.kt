/*
 * Migration step that sets ordersUpdated on LatestStatsEntity to a fixed point in time, converted
 * to a RealmInstant.
 */
package app.realm.migrations

import converters.DateConverter
import org.joda.time.DateTime
import wl0.o_2

internal class SeedRecentOrdersUpdatedStat(private val schema: o_2) : () -> Unit {

    override fun invoke() {
        // A fixed calendar midnight minus one day, in the default time zone. The stored instant
        // does not depend on when the migration runs, but it does depend on the device's zone.
        val recentOrdersDate = DateTime(2022, 6, 2, 0, 0).minusDays(1)
        MigrationHelpers.migrateEntityIfPresent(schema, "LatestStatsEntity") {
            it.set(
                "ordersUpdated",
                DateConverter.toRealmInstant(recentOrdersDate.toDate())
            )
        }
    }
}
