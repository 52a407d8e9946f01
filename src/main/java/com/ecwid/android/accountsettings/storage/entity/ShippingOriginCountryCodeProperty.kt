/*
 * Gives untyped access to ProfileRealmEntity.shippingOriginCountryCode through a mutable property
 * reference, and get and set each cast the receiver to ProfileRealmEntity.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ShippingOriginCountryCodeProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).shippingOriginCountryCode

    /**
     * Null clears the code because the field is String?, and a string is stored without any format
     * check.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).shippingOriginCountryCode = value as String?
    }

    companion object {
        val shippingOriginCountryCodeProperty = ShippingOriginCountryCodeProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "shippingOriginCountryCode", "getShippingOriginCountryCode()Ljava/lang/String;", 0)
    }
}
