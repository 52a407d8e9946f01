/*
 * Lets callers get and set the pickupInstruction field of ProfileShippingOptionRealmEntity through
 * a mutable property reference whose methods accept Any?.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class PickupInstructionProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).pickupInstruction
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Null is accepted; a value of any other type throws ClassCastException and leaves the
        // field as it was.
        val v = value as String?
        obj.pickupInstruction = v
    }
    companion object {
        /**
         * Shared instance with a descriptor for a getter returning String.
         */
        val property = PickupInstructionProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "pickupInstruction",
            signature = "getPickupInstruction()Ljava/lang/String;",
            flags = 0
        )
    }
}
