/*
 * Migration step that sets abandonedSalesUpdated on LatestStatsEntity to the Unix epoch, converted
 * to a RealmInstant.
 */
package app.realm.migrations

import java.util.Date
import converters.DateConverter
import wl0.o_2

internal class SeedAbandonedSalesStat2(private val schema: o_2) : () -> Unit {

    override fun invoke() {
        // Date(0L) is zero milliseconds from the epoch, so the stored time is older than any real
        // update time.
        val epoch = Date(0L)
        MigrationHelpers.migrateEntityIfPresent(schema, "LatestStatsEntity") {
            it.set(
                "abandonedSalesUpdated",
                DateConverter.toRealmInstant(epoch)
            )
        }
    }
}
