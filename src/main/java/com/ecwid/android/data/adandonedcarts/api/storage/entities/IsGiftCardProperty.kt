/*
 * Wraps OrderItemRealmEntity.isGiftCard in one shared mutable property reference used to read and
 * set the flag.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class IsGiftCardProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        /**
         * The getter keeps the name isGiftCard() because a Kotlin property whose name starts with
         * "is" keeps that name for its getter.
         */
        @JvmField
        val instance = IsGiftCardProperty(
            OrderItemRealmEntity::class.java, "isGiftCard", "isGiftCard()Ljava/lang/Boolean;", 0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).isGiftCard
    /**
     * null clears the flag, and a non-Boolean value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).isGiftCard = value as Boolean?
    }
}
