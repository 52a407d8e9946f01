/*
 * Reads and writes the appClientId field of ProfileShippingOptionRealmEntity through the untyped
 * get and set of a mutable property reference.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class AppClientIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A receiver of any other class throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).appClientId
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Null is stored as is; a value that is not a String throws before the field is assigned.
        val v = value as String?
        obj.appClientId = v
    }
    companion object {
        val property = AppClientIdProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "appClientId",
            signature = "getAppClientId()Ljava/lang/String;",
            flags = 0
        )
    }
}
