/*
 * Exposes ProfileRealmEntity.storeId as a mutable property reference for code that reads and
 * writes the field through untyped receivers and values.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class StoreIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).storeId

    /**
     * Null is accepted and clears the id, while a non-string value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).storeId = value as String?
    }

    companion object {
        val storeIdProperty = StoreIdProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "storeId", "getStoreId()Ljava/lang/String;", 0)
    }
}
