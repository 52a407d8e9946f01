/*
 * Wraps OrderItemRealmEntity.digital in one reusable mutable property reference whose get and set
 * cast the untyped receiver and value before they touch the field.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class DigitalProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = DigitalProperty(
            OrderItemRealmEntity::class.java, "digital", "getDigital()Ljava/lang/Boolean;", 0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).digital
    /**
     * Because the cast targets Boolean?, null clears the field and any non-Boolean value throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).digital = value as Boolean?
    }
}
