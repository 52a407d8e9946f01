/*
 * Gives get and set access to the fulfilmentType field of ProfileShippingOptionRealmEntity through
 * a mutable property reference with Any? arguments.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class FulfilmentTypeProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A receiver of another class throws ClassCastException rather than returning null.
     */
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).fulfilmentType
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Null is accepted; a value that is not a String throws before the field changes.
        val v = value as String?
        obj.fulfilmentType = v
    }
    companion object {
        val property = FulfilmentTypeProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "fulfilmentType",
            signature = "getFulfilmentType()Ljava/lang/String;",
            flags = 0
        )
    }
}
