/*
 * Reflective handle for the nullable Boolean taxExempt of CustomerRealmEntity, forwarding get and
 * set to the entity's property.
 */
package com.ecwid.android.data.customers.api.storage

import kotlin.jvm.internal.MutablePropertyReference1Impl

class TaxExemptProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as CustomerRealmEntity).taxExempt
    }

    /**
     * The Boolean? cast accepts null, so null is stored as is, while a value of any other type
     * throws on the cast.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).taxExempt = value as Boolean?
    }

    companion object {
        @JvmField
        val INSTANCE: TaxExemptProperty = TaxExemptProperty(
            CustomerRealmEntity::class.java,
            "taxExempt",
            "getTaxExempt()Ljava/lang/Boolean;",
            0
        )
    }
}
