/*
 * Calls deleteObject on context.realm for ZalreToCountryEntity, ZalreToRegionEntity and
 * ZalreToCurrencyEntity, one after another.
 */
package app.realm.migrations

import database.MigrationContext

class RemoveRemoteLocalizationEntities(
    private val context: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        with(context.realm) {
            deleteObject(entity = "ZalreToCountryEntity")
            deleteObject(entity = "ZalreToRegionEntity")
            deleteObject(entity = "ZalreToCurrencyEntity")
        }
    }
}
