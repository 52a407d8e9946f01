/*
 * Registers two LatestStatsRecord builders on LatestStatsEntity, profileUpdated at the Unix epoch
 * and ordersUpdated three months back, then removes the time_range_preferences key from
 * StarterSitePreferences.
 */
package app.realm.migrations

import java.util.Date
import migrationcontext.MigrationContext
import org.joda.time.DateTime
import app.setup.state.StarterSitePreferences

class ResetTimeRangePreferencesMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        // Based on the current time at invoke; Joda clamps to a shorter month's last day.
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

        // This removal runs directly in invoke, not inside a registered callback.
        val editor = StarterSitePreferences().prefs.edit()
        editor.remove("time_range_preferences")
        editor.apply()
    }
}
