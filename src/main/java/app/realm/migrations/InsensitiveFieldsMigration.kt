/*
 * Fills four search-key fields through MigrationHelpers.copyLowercasedField: affiliateId and
 * paymentMethod on OrderRealmEntity, sku on OrderItemRealmEntity, and code on
 * OrderCouponDescriptionRealmEntity, each written to its matching Insensitive field.
 */
package app.realm.migrations

import migrationcontext.MigrationContext

class InsensitiveFieldsMigration(
    private val realm: MigrationContext,
) : () -> Unit {
    override fun invoke() {
        MigrationHelpers.copyLowercasedField(
            registry = realm,
            entityName = "OrderRealmEntity",
            insensitiveField = "affiliateIdInsensitive",
            sourceField = "affiliateId",
        )

        MigrationHelpers.copyLowercasedField(
            registry = realm,
            entityName = "OrderRealmEntity",
            insensitiveField = "paymentMethodInsensitive",
            sourceField = "paymentMethod",
        )

        // Each call does its own schema check, so an absent item or coupon entity skips only that
        // step, and a null source value writes null.
        MigrationHelpers.copyLowercasedField(
            registry = realm,
            entityName = "OrderItemRealmEntity",
            insensitiveField = "skuInsensitive",
            sourceField = "sku",
        )

        MigrationHelpers.copyLowercasedField(
            registry = realm,
            entityName = "OrderCouponDescriptionRealmEntity",
            insensitiveField = "codeInsensitive",
            sourceField = "code",
        )
    }
}
