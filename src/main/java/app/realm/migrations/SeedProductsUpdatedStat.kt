/*
 * Migration step that sets productsUpdated on LatestStatsEntity to the Unix epoch, converted to a
 * RealmInstant.
 */
package app.realm.migrations

import java.util.Date
import converters.DateConverter
import wl0.o_2

internal class SeedProductsUpdatedStat(private val schema: o_2) : () -> Unit {

    override fun invoke() {
        // Zero milliseconds from the epoch, so the stored time predates any real product update.
        val epoch = Date(0L)
        MigrationHelpers.migrateEntityIfPresent(schema, "LatestStatsEntity") {
            it.set(
                "productsUpdated",
                DateConverter.toRealmInstant(epoch)
            )
        }
    }
}
