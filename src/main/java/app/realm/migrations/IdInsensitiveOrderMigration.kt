/*
 * For each OrderRealmEntity object, builds idInsensitive with SearchKeyBuilder.build from the id
 * read off the new object, not the old one; nothing runs when either schema lacks the entity.
 */
package app.realm.migrations

import migrationcontext.MigrationContext
import search.SearchKeyBuilder

class IdInsensitiveOrderMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        MigrationHelpers.migrateEntityIfPresent(
            registry = realm,
            entityName = "OrderRealmEntity",
            builder = {
                val id = it.getValue("id", String::class)
                it.set("idInsensitive", SearchKeyBuilder.build(id))
            },
        )
    }
}
