/*
 * For each PersonInfoRealmEntity, sets postalCodeInsensitive to SearchKeyBuilder.build of
 * postalCode, or to null when postalCode is null.
 */
package app.realm.migrations

import migrationcontext.MigrationContext

class PostalCodeInsensitiveMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        MigrationHelpers.copyLowercasedField(
            registry = realm,
            entityName = "PersonInfoRealmEntity",
            insensitiveField = "postalCodeInsensitive",
            sourceField = "postalCode",
        )
    }
}
