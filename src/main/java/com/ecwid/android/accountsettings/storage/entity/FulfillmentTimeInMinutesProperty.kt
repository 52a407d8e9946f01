/*
 * Wraps the fulfillmentTimeInMinutes field of ProfileShippingOptionRealmEntity in a mutable
 * property reference, so it can be read and set with untyped values.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class FulfillmentTimeInMinutesProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).fulfillmentTimeInMinutes
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // The value must already be a Double: the Int 30 or the Long 30L throws, whereas 30.0 or
        // null is assigned.
        val v = value as Double?
        obj.fulfillmentTimeInMinutes = v
    }
    companion object {
        /**
         * The descriptor records a boxed Double getter, in line with the nullable field.
         */
        val property = FulfillmentTimeInMinutesProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "fulfillmentTimeInMinutes",
            signature = "getFulfillmentTimeInMinutes()Ljava/lang/Double;",
            flags = 0
        )
    }
}
