/*
 * Lets callers read and replace OrderItemRealmEntity.shortDescription through one shared mutable
 * property reference.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ShortDescriptionProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = ShortDescriptionProperty(
            OrderItemRealmEntity::class.java,
            "shortDescription",
            "getShortDescription()Ljava/lang/String;",
            0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).shortDescription
    /**
     * null clears the description, and any non-String value, such as a CharSequence that is not a
     * String, throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).shortDescription = value as String?
    }
}
