/*
 * Registers three LatestStatsRecord builders on LatestStatsEntity: profileUpdated at the Unix
 * epoch, and ordersUpdated and abandonedSalesUpdated both at the same three-months-back time.
 */
package app.realm.migrations

import java.util.Date
import migrationcontext.MigrationContext
import org.joda.time.DateTime

class SeedStatsWindowsMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        // Computed once, so the two later records share an identical timestamp taken from the
        // current local time.
        val threeMonthsAgo = DateTime().minusMonths(3).toDate()

        MigrationHelpers.migrateEntityIfPresent(
            registry = realm,
            entityName = "LatestStatsEntity",
            builder = LatestStatsRecord(
                key = "profileUpdated",
                lastUpdatedAt = Date(0L),
            ),
        )

        MigrationHelpers.migrateEntityIfPresent(
            registry = realm,
            entityName = "LatestStatsEntity",
            builder = LatestStatsRecord(
                key = "ordersUpdated",
                lastUpdatedAt = threeMonthsAgo,
            ),
        )

        // Like ordersUpdated, abandonedSalesUpdated starts three months back instead of at the
        // epoch.
        MigrationHelpers.migrateEntityIfPresent(
            registry = realm,
            entityName = "LatestStatsEntity",
            builder = LatestStatsRecord(
                key = "abandonedSalesUpdated",
                lastUpdatedAt = threeMonthsAgo,
            ),
        )
    }
}
