/*
 * Computes an instant 60 days before now. It passes that instant to context.insertOrderTimestamp
 * and then to a customersUpdated LatestStatsRecord, so both calls get the same value.
 */
package app.realm.migrations

import java.util.Date
import java.util.concurrent.TimeUnit
import database.MigrationContext

/**
 * Seeds LatestStatsEntity with a "customersUpdated" date 60 days in the past.
 */
class SeedCustomersUpdatedStat60Days(
    private val context: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        // 60 days is 60 × 86,400,000 = 5,184,000,000 ms before the current clock reading.
        val date = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(60))
        context.insertOrderTimestamp(date)

        context.migrateEntityIfPresent(
            entity = "LatestStatsEntity",
            new = LatestStatsRecord(
                key = "customersUpdated",
                lastUpdatedAt = date,
            ),
        )
    }
}
