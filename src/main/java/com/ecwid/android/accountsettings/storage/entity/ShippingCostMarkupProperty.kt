/*
 * Wraps the shippingCostMarkup field of ProfileShippingOptionRealmEntity in a mutable property
 * reference that can be read and written with untyped values.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ShippingCostMarkupProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).shippingCostMarkup
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Other number types are not widened: the Int 10 throws ClassCastException, while 10.0 or
        // null is assigned.
        val v = value as Double?
        obj.shippingCostMarkup = v
    }
    companion object {
        /**
         * The descriptor gives a getter returning a boxed Double.
         */
        val property = ShippingCostMarkupProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "shippingCostMarkup",
            signature = "getShippingCostMarkup()Ljava/lang/Double;",
            flags = 0
        )
    }
}
