/*
 * Registers a profileUpdated LatestStatsRecord, dated at the Unix epoch via Date(0L), for
 * LatestStatsEntity when both schemas contain it.
 */
package app.realm.migrations

import java.util.Date
import migrationcontext.MigrationContext

class SeedProfileStatsMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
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
