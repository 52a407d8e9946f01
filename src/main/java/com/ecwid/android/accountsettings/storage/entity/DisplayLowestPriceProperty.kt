/*
 * Wraps ProfileRealmEntity.displayLowestPrice in a mutable property reference so the flag can be
 * read and set from code that passes receivers and values as Any.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class DisplayLowestPriceProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).displayLowestPrice

    /**
     * Null or a non-Boolean value fails the cast and leaves the flag unchanged.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).displayLowestPrice = value as Boolean
    }

    companion object {
        val displayLowestPriceProperty = DisplayLowestPriceProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "displayLowestPrice", "getDisplayLowestPrice()Z", 0)
    }
}
