/*
 * Migration step that makes two copyLowercasedField calls on ShippingOptionRealmEntity: one for
 * the method-name pair, then one for the carrier-name pair.
 */
package app.realm.migrations

import wl0.o_2

@Suppress("FunctionName")
internal class RenameShippingMethodFields(private val schema: o_2) :
    () -> Unit {

    override fun invoke() {
        MigrationHelpers.copyLowercasedField(
            schema,
            "ShippingOptionRealmEntity",
            "shippingMethodNameInsensitive",
            "shippingMethodName"
        )
        // Independent of the first call, so the two could run in either order.
        MigrationHelpers.copyLowercasedField(
            schema,
            "ShippingOptionRealmEntity",
            "shippingCarrierNameInsensitive",
            "shippingCarrierName"
        )
    }
}
