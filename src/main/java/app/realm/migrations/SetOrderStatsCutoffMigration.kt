/*
 * Passes a fixed midnight, one day before the constructed DateTime, to
 * UserRealmMigration.updateOrders with this migration's context.
 */
package app.realm.migrations

import migrationcontext.MigrationContext
import org.joda.time.DateTime

class SetOrderStatsCutoffMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        val timestamp = DateTime(2023, 1, 1, 0, 0).minusDays(1).toDate()

        UserRealmMigration.updateOrders(realm, timestamp)
    }
}
