/*
 * Wraps ProfileRealmEntity.linkUpEnabled in a mutable property reference so the flag can be read
 * and written with untyped receivers and values.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class LinkUpEnabledProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).linkUpEnabled

    /**
     * Null or a non-Boolean value fails the cast, and the flag keeps its previous value.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).linkUpEnabled = value as Boolean
    }

    companion object {
        val linkUpEnabledProperty = LinkUpEnabledProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "linkUpEnabled", "getLinkUpEnabled()Z", 0)
    }
}
