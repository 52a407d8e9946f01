/*
 * Reflective handle for CustomerRealmEntity.taxId, a nullable String, with get and set forwarding
 * to the entity's own property.
 */
package com.ecwid.android.data.customers.api.storage

import kotlin.jvm.internal.MutablePropertyReference1Impl

class TaxIdProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as CustomerRealmEntity).taxId
    }

    /**
     * This override drops the operator keyword, which it still inherits. A null value passes the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).taxId = value as String?
    }

    companion object {
        @JvmField
        val INSTANCE: TaxIdProperty = TaxIdProperty(
            CustomerRealmEntity::class.java,
            "taxId",
            "getTaxId()Ljava/lang/String;",
            0
        )
    }
}
