/*
 * Seeds defaults in three steps. It applies SetDiscountAndTaxableDefaults to ProductRealmEntity.
 * It sets ordersUpdated on LatestStatsEntity to three months before now. It sets productsUpdated
 * there to the epoch.
 */
package app.realm.migrations

import java.util.Date
import converters.DateConverter
import org.joda.time.DateTime
import wl0.o_2

internal class SeedLatestStats(private val schema: o_2) : () -> Unit {

    override fun invoke() {
        MigrationHelpers.migrateEntityIfPresent(
            schema,
            "ProductRealmEntity",
            SetDiscountAndTaxableDefaults
        )

        // DateTime() is the current time in the default zone, so the stored value depends on when
        // and where the migration runs.
        val recentOrdersDate = DateTime().minusMonths(3)
        MigrationHelpers.migrateEntityIfPresent(schema, "LatestStatsEntity") {
            it.set(
                "ordersUpdated",
                DateConverter.toRealmInstant(recentOrdersDate.toDate())
            )
        }

        val epoch = Date(0L)
        // A separate pass over LatestStatsEntity from the one above, so it sets productsUpdated
        // after ordersUpdated has been written.
        MigrationHelpers.migrateEntityIfPresent(schema, "LatestStatsEntity") {
            it.set(
                "productsUpdated",
                DateConverter.toRealmInstant(epoch)
            )
        }
    }
}
