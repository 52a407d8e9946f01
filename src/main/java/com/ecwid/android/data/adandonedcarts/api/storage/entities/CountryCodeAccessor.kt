/*
 * Routes untyped get and set calls to PersonInfoRealmEntity.countryCode, casting the receiver and
 * the value first.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class CountryCodeAccessor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
): MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Any receiver other than a PersonInfoRealmEntity, including null, fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonInfoRealmEntity).countryCode
    }

    override fun set(value: Any?, newValue: Any?) {
        (value as PersonInfoRealmEntity).countryCode = newValue as String?
    }

    companion object {
        /**
         * owner, name and the JVM getter signature describe the wrapped property, and flags is 0.
         */
        @JvmField
        val countryCodeProperty = CountryCodeAccessor(
                PersonInfoRealmEntity::class.java,
                "countryCode",
                "getCountryCode()Ljava/lang/String;",
                0
        )
    }
}
