/*
 * Provides get and set on ProfileRealmEntity.facebookPreferredLocale through a mutable property
 * reference, casting the untyped receiver to ProfileRealmEntity each time.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class FacebookPreferredLocaleProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).facebookPreferredLocale

    /**
     * A null value is stored and clears the locale, while any non-string value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).facebookPreferredLocale = value as String?
    }

    companion object {
        val facebookPreferredLocaleProperty = FacebookPreferredLocaleProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "facebookPreferredLocale", "getFacebookPreferredLocale()Ljava/lang/String;", 0)
    }
}
