/*
 * Reads and writes ProfileRealmEntity.shippingOriginStateOrProvinceCode through a mutable property
 * reference, so the field can be reached with receivers and values typed as Any.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ShippingOriginStateOrProvinceCodeProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).shippingOriginStateOrProvinceCode

    /**
     * Null is stored and clears the code, while a non-string value fails the cast; no other check
     * is made on the string.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).shippingOriginStateOrProvinceCode = value as String?
    }

    companion object {
        val shippingOriginStateOrProvinceCodeProperty = ShippingOriginStateOrProvinceCodeProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "shippingOriginStateOrProvinceCode", "getShippingOriginStateOrProvinceCode()Ljava/lang/String;", 0)
    }
}
