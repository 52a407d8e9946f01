/*
 * Reads and writes ProfileRealmEntity.automaticTaxEnabled through a mutable property reference, so
 * callers that hold only Any receivers can access the flag.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class AutomaticTaxEnabledProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).automaticTaxEnabled

    /**
     * Only a Boolean is accepted; null or any other type fails the cast before the field changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).automaticTaxEnabled = value as Boolean
    }

    companion object {
        val automaticTaxEnabledProperty = AutomaticTaxEnabledProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "automaticTaxEnabled", "getAutomaticTaxEnabled()Z", 0)
    }
}
