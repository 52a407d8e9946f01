/*
 * Reads and replaces ProfileRealmEntity.defaultLanguage through a mutable property reference that
 * works on untyped receivers and values.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class DefaultLanguageProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).defaultLanguage

    /**
     * Unlike the nullable string properties here, this cast rejects null, so a null value fails
     * instead of clearing the language.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).defaultLanguage = value as String
    }

    companion object {
        val defaultLanguageProperty = DefaultLanguageProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "defaultLanguage", "getDefaultLanguage()Ljava/lang/String;", 0)
    }
}
