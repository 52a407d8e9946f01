/*
 * Migration step that calls copyLowercasedField for OrderCouponDescriptionRealmEntity with the
 * field pair nameInsensitive and name.
 */
package app.realm.migrations

import wl0.o_2

@Suppress("FunctionName")
internal class RenameCouponNameIndex(private val schema: o_2) : () -> Unit {

    override fun invoke() {
        MigrationHelpers.copyLowercasedField(
            schema,
            "OrderCouponDescriptionRealmEntity",
            "nameInsensitive",
            "name"
        )
    }
}
