/*
 * Applies CopyFulfillmentTimeMigration to each ProfileShippingOptionRealmEntity row, so a
 * preparation time of 1.5 hours becomes 90.0 fulfillment minutes.
 */
package app.realm.migrations

import migrationcontext.MigrationContext

class ProfileShippingFulfillmentMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        MigrationHelpers.migrateEntityRowsIfPresent(
            registry = realm,
            entityName = "ProfileShippingOptionRealmEntity",
            builder = CopyFulfillmentTimeMigration,
        )
    }
}
