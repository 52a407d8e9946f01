/*
 * Gives untyped get and set access to ProfileRealmEntity.handlingFeeName through a mutable
 * property reference.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class HandlingFeeNameProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A receiver that is not a ProfileRealmEntity fails the cast, here and in set.
     */
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).handlingFeeName

    /**
     * Null is allowed and clears the name.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).handlingFeeName = value as String?
    }

    companion object {
        val handlingFeeNameProperty = HandlingFeeNameProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "handlingFeeName", "getHandlingFeeName()Ljava/lang/String;", 0)
    }
}
