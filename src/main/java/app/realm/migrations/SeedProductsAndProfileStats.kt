/*
 * Passes two LatestStatsRecord values, productsUpdated and then profileUpdated, to
 * migrateEntityIfPresent on LatestStatsEntity, each with an epoch timestamp.
 */
package app.realm.migrations

import java.util.Date
import database.MigrationContext

/**
 * Seeds LatestStatsEntity with "productsUpdated" and "profileUpdated" dates.
 */
class SeedProductsAndProfileStats(
    private val context: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        var date = Date(0)
        context.migrateEntityIfPresent(
            entity = "LatestStatsEntity",
            new = LatestStatsRecord(
                key = "productsUpdated",
                lastUpdatedAt = date,
            ),
        )

        // A new Date(0) is built here, so the two records do not share one mutable Date instance.
        date = Date(0)
        context.migrateEntityIfPresent(
            entity = "LatestStatsEntity",
            new = LatestStatsRecord(
                key = "profileUpdated",
                lastUpdatedAt = date,
            ),
        )
    }
}
