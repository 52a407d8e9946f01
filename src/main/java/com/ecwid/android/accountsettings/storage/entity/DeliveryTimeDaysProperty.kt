/*
 * Wraps the deliveryTimeDays field of ProfileShippingOptionRealmEntity in a mutable property
 * reference, so it can be read and assigned with untyped arguments.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class DeliveryTimeDaysProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * The receiver is cast first, so passing any other object throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).deliveryTimeDays
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // The field holds text, not a number: the Int 3 throws, while "3" or null is accepted.
        val v = value as String?
        obj.deliveryTimeDays = v
    }
    companion object {
        val property = DeliveryTimeDaysProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "deliveryTimeDays",
            signature = "getDeliveryTimeDays()Ljava/lang/String;",
            flags = 0
        )
    }
}
