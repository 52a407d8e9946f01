/*
 * Registers two LatestStatsRecord builders on LatestStatsEntity in order: profileUpdated at the
 * Unix epoch, then ordersUpdated at three months before invoke runs.
 */
package app.realm.migrations

import java.util.Date
import migrationcontext.MigrationContext
import org.joda.time.DateTime

class SeedProfileAndOrderStatsMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        // Computed from the current local time, so the stored value depends on when the migration
        // runs.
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
    }
}
