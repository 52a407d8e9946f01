/*
 * Fills a case-insensitive companion field on six entities by calling context.copyLowercasedField
 * once per entity, naming the target field and the original field it is derived from.
 */
package app.realm.migrations

import database.MigrationContext

/**
 * Implements () -> Unit, so callers run it by invoking the instance, and every call below uses the
 * context passed in.
 */
class CreateCaseInsensitiveIndexes(
    private val context: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        context.copyLowercasedField(
            entity = "OrderItemRealmEntity",
            field = "nameInsensitive",
            original = "name",
        )

        context.copyLowercasedField(
            entity = "OrderItemOptionRealmEntity",
            field = "nameInsensitive",
            original = "name",
        )

        // For orders the original is externalTransactionId rather than name; in each call the
        // target field is the original field's name followed by Insensitive.
        context.copyLowercasedField(
            entity = "OrderRealmEntity",
            field = "externalTransactionIdInsensitive",
            original = "externalTransactionId",
        )

        context.copyLowercasedField(
            entity = "ProductRealmEntity",
            field = "descriptionInsensitive",
            original = "description",
        )

        context.copyLowercasedField(
            entity = "ProductOptionRealmEntity",
            field = "nameInsensitive",
            original = "name",
        )

        context.copyLowercasedField(
            entity = "ProductAttributeRealmEntity",
            field = "valueInsensitive",
            original = "value",
        )
    }
}
