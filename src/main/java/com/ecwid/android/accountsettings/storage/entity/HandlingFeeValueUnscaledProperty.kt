/*
 * Exposes ProfileRealmEntity.handlingFeeValueUnscaled as a mutable property reference whose set
 * converts any incoming Number to Long before storing it.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class HandlingFeeValueUnscaledProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).handlingFeeValueUnscaled

    /**
     * An Int 250 stores 250L, while a Double 12.9 is truncated to 12; a null value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).handlingFeeValueUnscaled = (value as Number).toLong()
    }

    companion object {
        val handlingFeeValueUnscaledProperty = HandlingFeeValueUnscaledProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "handlingFeeValueUnscaled", "getHandlingFeeValueUnscaled()J", 0)
    }
}
