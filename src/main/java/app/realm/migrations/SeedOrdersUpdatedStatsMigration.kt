/*
 * Registers a LatestStatsRecord for ordersUpdated on LatestStatsEntity, stamped with a fixed
 * midnight one day before the constructed DateTime, in the default time zone.
 */
package app.realm.migrations

import migrationcontext.MigrationContext
import org.joda.time.DateTime

class SeedOrdersUpdatedStatsMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        val lastUpdatedAt = DateTime(2022, 11, 3, 0, 0).minusDays(1).toDate()

        MigrationHelpers.migrateEntityIfPresent(
            registry = realm,
            entityName = "LatestStatsEntity",
            builder = LatestStatsRecord(
                key = "ordersUpdated",
                lastUpdatedAt = lastUpdatedAt,
            ),
        )
    }
}
