/*
 * Reads and writes the scheduledPickup flag of ProfileShippingOptionRealmEntity through the
 * Any?-based get and set of a mutable property reference.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ScheduledPickupProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).scheduledPickup
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // The cast is to a non-null Boolean, so null throws, unlike in the setters of the nullable
        // fields.
        val v = value as Boolean
        obj.scheduledPickup = v
    }
    companion object {
        /**
         * The descriptor Z marks a getter returning a primitive boolean.
         */
        val property = ScheduledPickupProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "scheduledPickup",
            signature = "getScheduledPickup()Z",
            flags = 0
        )
    }
}
