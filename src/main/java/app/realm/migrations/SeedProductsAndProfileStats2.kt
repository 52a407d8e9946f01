/*
 * Migration step that sets productsUpdated, then profileUpdated, on LatestStatsEntity to the Unix
 * epoch. It does this in two separate migrateEntityIfPresent passes.
 */
package app.realm.migrations

import java.util.Date
import converters.DateConverter
import wl0.o_2

internal class SeedProductsAndProfileStats2(private val schema: o_2) : () -> Unit {

    override fun invoke() {
        val epoch = Date(0L)
        MigrationHelpers.migrateEntityIfPresent(schema, "LatestStatsEntity") {
            it.set(
                "productsUpdated",
                DateConverter.toRealmInstant(epoch)
            )
        }

        // Equal to the epoch value above; both fields end up with the same instant.
        val profileEpoch = Date(0L)
        MigrationHelpers.migrateEntityIfPresent(schema, "LatestStatsEntity") {
            it.set(
                "profileUpdated",
                DateConverter.toRealmInstant(profileEpoch)
            )
        }
    }
}
