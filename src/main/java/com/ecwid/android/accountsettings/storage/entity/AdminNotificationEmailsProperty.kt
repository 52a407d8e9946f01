/*
 * Lets generic code read and replace the adminNotificationEmails list of a ProfileRealmEntity
 * through a mutable property reference whose get and set take untyped arguments.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

class AdminNotificationEmailsProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).adminNotificationEmails

    /**
     * Only the RealmList type is checked at runtime, because element types are erased, so the
     * strings themselves go unchecked; a null value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).adminNotificationEmails = value as RealmList<String>
    }

    companion object {
        val adminNotificationEmailsProperty = AdminNotificationEmailsProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "adminNotificationEmails", "getAdminNotificationEmails()Lio/realm/kotlin/types/RealmList;", 0)
    }
}
