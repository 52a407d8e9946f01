/*
 * For each PersonInfoRealmEntity, writes SearchKeyBuilder.build of street into streetInsensitive;
 * a null street writes null.
 */
package app.realm.migrations

import migrationcontext.MigrationContext

class StreetInsensitiveMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        MigrationHelpers.copyLowercasedField(
            registry = realm,
            entityName = "PersonInfoRealmEntity",
            insensitiveField = "streetInsensitive",
            sourceField = "street",
        )
    }
}
