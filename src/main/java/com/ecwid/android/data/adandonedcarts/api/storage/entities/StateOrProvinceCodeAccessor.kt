/*
 * Gives read and write access to PersonInfoRealmEntity.stateOrProvinceCode through a mutable
 * property reference, using the shared stateOrProvinceCodeProperty instance.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class StateOrProvinceCodeAccessor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
): MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * The receiver is cast first, so a null or foreign receiver throws before the property is
     * read.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonInfoRealmEntity).stateOrProvinceCode
    }

    /**
     * Assigns newValue, which may be null, to the entity passed as value. A non-String newValue
     * throws on the cast.
     */
    override fun set(value: Any?, newValue: Any?) {
        (value as PersonInfoRealmEntity).stateOrProvinceCode = newValue as String?
    }

    companion object {
        @JvmField
        val stateOrProvinceCodeProperty = StateOrProvinceCodeAccessor(
                PersonInfoRealmEntity::class.java,
                "stateOrProvinceCode",
                "getStateOrProvinceCode()Ljava/lang/String;",
                0
        )
    }
}
