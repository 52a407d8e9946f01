/*
 * Runs EnableLowStockEmailsMigration on each ProfileRealmEntity object, then registers a
 * LatestStatsRecord for profileUpdated at the Unix epoch on LatestStatsEntity; each step is
 * skipped if its entity is missing.
 */
package app.realm.migrations

import java.util.Date
import migrationcontext.MigrationContext

class SeedProfileRecordMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        MigrationHelpers.migrateEntityIfPresent(
            registry = realm,
            entityName = "ProfileRealmEntity",
            builder = EnableLowStockEmailsMigration,
        )

        MigrationHelpers.migrateEntityIfPresent(
            registry = realm,
            entityName = "LatestStatsEntity",
            builder = LatestStatsRecord(
                key = "profileUpdated",
                lastUpdatedAt = Date(0L),
            ),
        )
    }
}
