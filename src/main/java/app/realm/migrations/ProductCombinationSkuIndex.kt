/*
 * Fills skuInsensitive on ProductCombinationRealmEntity from its sku field through
 * context.copyLowercasedField.
 */
package app.realm.migrations

import database.MigrationContext

class ProductCombinationSkuIndex(
    private val context: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        context.copyLowercasedField(
            entity = "ProductCombinationRealmEntity",
            field = "skuInsensitive",
            original = "sku",
        )
    }
}
