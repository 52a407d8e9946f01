/*
 * Registers a LatestStatsRecord on LatestStatsEntity with key productsUpdated and lastUpdatedAt at
 * the Unix epoch, Date(0L), if both schemas have it.
 */
package app.realm.migrations

import java.util.Date
import migrationcontext.MigrationContext

class SeedProductsStatsMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        MigrationHelpers.migrateEntityIfPresent(
            registry = realm,
            entityName = "LatestStatsEntity",
            builder = LatestStatsRecord(
                key = "productsUpdated",
                lastUpdatedAt = Date(0L),
            ),
        )
    }
}
