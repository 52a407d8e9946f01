/*
 * Exposes ProfileRealmEntity's accountNickName as a mutable property reference that reads and
 * writes the field by casting untyped receivers and values.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class AccountNickNameProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).accountNickName

    /**
     * A receiver of any other type fails the cast, while a null value is stored and clears the
     * nickname.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).accountNickName = value as String?
    }

    companion object {
        val accountNickNameProperty = AccountNickNameProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "accountNickName", "getAccountNickName()Ljava/lang/String;", 0)
    }
}
