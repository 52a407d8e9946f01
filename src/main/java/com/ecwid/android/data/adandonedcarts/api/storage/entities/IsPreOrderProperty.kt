/*
 * Wraps OrderItemRealmEntity.isPreOrder in one shared mutable property reference for reading and
 * setting the flag.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class IsPreOrderProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        /**
         * As with other properties whose names start with "is", the getter in the signature is
         * isPreOrder() rather than a get-prefixed name.
         */
        @JvmField
        val instance = IsPreOrderProperty(
            OrderItemRealmEntity::class.java, "isPreOrder", "isPreOrder()Ljava/lang/Boolean;", 0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).isPreOrder
    /**
     * null is accepted, and a non-Boolean value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).isPreOrder = value as Boolean?
    }
}
