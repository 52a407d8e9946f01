/*
 * Lets generic property-reference code read and assign PersonInfoRealmEntity.countryName through
 * one shared countryNameProperty instance.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class CountryNameAccessor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
): MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonInfoRealmEntity).countryName
    }

    /**
     * The first parameter is the entity and the second is the new name. The new name must be a
     * String or null, otherwise the cast throws.
     */
    override fun set(value: Any?, newValue: Any?) {
        (value as PersonInfoRealmEntity).countryName = newValue as String?
    }

    companion object {
        @JvmField
        val countryNameProperty = CountryNameAccessor(
                PersonInfoRealmEntity::class.java,
                "countryName",
                "getCountryName()Ljava/lang/String;",
                0
        )
    }
}
