/*
 * Exposes OrderItemRealmEntity.taxable as a shared mutable property reference for reflective reads
 * and writes of the flag.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class TaxableProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = TaxableProperty(
            OrderItemRealmEntity::class.java, "taxable", "getTaxable()Ljava/lang/Boolean;", 0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).taxable
    /**
     * Only Boolean or null passes the cast, so a value such as the number 1 throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).taxable = value as Boolean?
    }
}
