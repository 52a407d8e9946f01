/*
 * Applies MigrateOrderStatuses to FilterOrdersSettingsEntity rows through
 * context.migrateEntityRowsIfPresent, turning numeric status codes into status names.
 */
package app.realm.migrations

import database.MigrationContext

class MigrateFilterOrdersSettings(
    private val context: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        context.migrateEntityRowsIfPresent(
            entity = "FilterOrdersSettingsEntity",
            new = MigrateOrderStatuses,
        )
    }
}
