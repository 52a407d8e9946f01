/*
 * Gives untyped access to ProfileRealmEntity.customerNotificationFromEmail through a mutable
 * property reference, and get and set each cast the receiver to ProfileRealmEntity first.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class CustomerNotificationFromEmailProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).customerNotificationFromEmail

    /**
     * Null clears the field because the target type is String?, while a non-string value fails the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).customerNotificationFromEmail = value as String?
    }

    companion object {
        val customerNotificationFromEmailProperty = CustomerNotificationFromEmailProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "customerNotificationFromEmail", "getCustomerNotificationFromEmail()Ljava/lang/String;", 0)
    }
}
