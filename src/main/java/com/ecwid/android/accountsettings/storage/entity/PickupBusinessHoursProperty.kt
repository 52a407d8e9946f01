/*
 * Wraps the pickupBusinessHours field of ProfileShippingOptionRealmEntity in a mutable property
 * reference, so it can be read and assigned with untyped arguments.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class PickupBusinessHoursProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * The receiver cast throws ClassCastException for an object of any other class.
     */
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).pickupBusinessHours
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Null or any String is stored as given; the text is not parsed or checked here.
        val v = value as String?
        obj.pickupBusinessHours = v
    }
    companion object {
        val property = PickupBusinessHoursProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "pickupBusinessHours",
            signature = "getPickupBusinessHours()Ljava/lang/String;",
            flags = 0
        )
    }
}
