/*
 * Passes a LatestStatsRecord keyed profileUpdated to migrateEntityIfPresent on LatestStatsEntity.
 */
package app.realm.migrations

import java.util.Date
import database.MigrationContext

/**
 * Seeds LatestStatsEntity with a "profileUpdated" date.
 */
class SeedProfileUpdatedStat(
    private val context: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        // Date(0) is the Unix epoch, which is older than any real update time.
        val date = Date(0)
        context.migrateEntityIfPresent(
            entity = "LatestStatsEntity",
            new = LatestStatsRecord(
                key = "profileUpdated",
                lastUpdatedAt = date,
            ),
        )
    }
}
