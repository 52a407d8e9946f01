/*
 * Exposes PersonInfoRealmEntity.companyName as a mutable property reference whose get and set cast
 * their untyped arguments and pass them through to the property.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class CompanyNameAccessor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
): MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        receiver as PersonInfoRealmEntity
        return (receiver as PersonInfoRealmEntity).companyName
    }

    /**
     * A non-String value fails the cast and throws, while null passes and is stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PersonInfoRealmEntity).companyName = value as String?
    }

    companion object {
        @JvmField
        val companyNameProperty = CompanyNameAccessor(
                PersonInfoRealmEntity::class.java,
                "companyName",
                "getCompanyName()Ljava/lang/String;",
                0
        )
    }
}
