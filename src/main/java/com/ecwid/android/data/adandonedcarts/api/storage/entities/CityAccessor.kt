/*
 * Wraps PersonInfoRealmEntity.city in a mutable property reference so it can be read and written
 * through untyped get and set calls. cityProperty is the single instance, created with the
 * companion.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class CityAccessor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
): MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonInfoRealmEntity).city
    }

    /**
     * value is the entity and newValue the city. Null is stored as is, and a non-String newValue
     * fails the cast.
     */
    override fun set(value: Any?, newValue: Any?) {
        (value as PersonInfoRealmEntity).city = newValue as String?
    }

    companion object {
        @JvmField
        val cityProperty = CityAccessor(
                PersonInfoRealmEntity::class.java,
                "city",
                "getCity()Ljava/lang/String;",
                0
        )
    }
}
