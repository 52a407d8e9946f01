/*
 * Gives get and set access to the destinationZone link of ProfileShippingOptionRealmEntity through
 * a mutable property reference that takes Any? arguments.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class DestinationZoneProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).destinationZone
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Null clears the link; any value that is not a ZoneRealmEntity throws ClassCastException
        // and leaves the field unchanged.
        val v = value as ZoneRealmEntity?
        obj.destinationZone = v
    }
    companion object {
        /**
         * Single shared reference; its descriptor records ZoneRealmEntity as the getter's return
         * type.
         */
        val property = DestinationZoneProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "destinationZone",
            signature = "getDestinationZone()Lcom/ecwid/android/accountsettings/storage/entity/ZoneRealmEntity;",
            flags = 0
        )
    }
}
