/*
 * Provides get and set on ProfileRealmEntity.lowStockNotificationEmailsEnabled through a mutable
 * property reference, casting the untyped receiver to ProfileRealmEntity on each call.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class LowStockNotificationEmailsEnabledProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).lowStockNotificationEmailsEnabled

    /**
     * The flag is non-nullable here, so null fails the cast just as a value of another type does.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).lowStockNotificationEmailsEnabled = value as Boolean
    }

    companion object {
        val lowStockNotificationEmailsEnabledProperty = LowStockNotificationEmailsEnabledProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "lowStockNotificationEmailsEnabled", "getLowStockNotificationEmailsEnabled()Z", 0)
    }
}
