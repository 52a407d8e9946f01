/*
 * Runs three row-copy steps in order, for OrderRealmEntity, OrderNotificationRealmEntity and
 * AbandonedOrderRealmEntity, each through migrateEntityRowsIfPresent.
 */
package app.realm.migrations

import migrationcontext.MigrationContext

class CopyOrderIdentifiersMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        MigrationHelpers.migrateEntityRowsIfPresent(
            registry = realm,
            entityName = "OrderRealmEntity",
            builder = CopyVendorOrderNumberMigration,
        )
        // Each call checks its own entity, so a missing order entity does not stop the
        // notification or abandoned-order steps.
        MigrationHelpers.migrateEntityRowsIfPresent(
            registry = realm,
            entityName = "OrderNotificationRealmEntity",
            builder = CopyOrderNumberToOrderIdMigration,
        )
        MigrationHelpers.migrateEntityRowsIfPresent(
            registry = realm,
            entityName = "AbandonedOrderRealmEntity",
            builder = CopyRecoveredOrderIdMigration,
        )
    }
}
