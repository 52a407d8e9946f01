/*
 * Reads and writes OrderItemRealmEntity's nullable String imageUrl through a mutable property
 * reference that casts the receiver and uses the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ImageUrlProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "imageUrl",
    "getImageUrl()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`imageUrl`
    }

    /**
     * Null is stored as it is, but a non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`imageUrl` =
            value as String?
    }
}
