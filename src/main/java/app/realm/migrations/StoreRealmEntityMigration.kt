/*
 * Runs SetStoreOwnerRoleMigration against StoreRealmEntity, using the context supplied at
 * construction.
 */
package app.realm.migrations

import database.MigrationContext

class StoreRealmEntityMigration(
    private val context: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        // Applies SetStoreOwnerRoleMigration to StoreRealmEntity through
        // migrateEntityIfPresent.
        context.migrateEntityIfPresent(
            entity = "StoreRealmEntity",
            new = SetStoreOwnerRoleMigration,
        )
    }
}
