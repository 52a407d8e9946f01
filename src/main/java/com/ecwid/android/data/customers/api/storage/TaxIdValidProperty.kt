/*
 * Reflective handle for the nullable Boolean taxIdValid of CustomerRealmEntity, with get and set
 * forwarding to the entity's property.
 */
package com.ecwid.android.data.customers.api.storage

import kotlin.jvm.internal.MutablePropertyReference1Impl

class TaxIdValidProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as CustomerRealmEntity).taxIdValid
    }

    /**
     * This override inherits operator without repeating it. A null value passes the Boolean? cast,
     * and any other type throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).taxIdValid = value as Boolean?
    }

    companion object {
        @JvmField
        val INSTANCE: TaxIdValidProperty = TaxIdValidProperty(
            CustomerRealmEntity::class.java,
            "taxIdValid",
            "getTaxIdValid()Ljava/lang/Boolean;",
            0
        )
    }
}
