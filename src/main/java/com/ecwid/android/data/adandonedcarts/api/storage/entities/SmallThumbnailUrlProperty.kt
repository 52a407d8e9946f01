/*
 * Exposes OrderItemRealmEntity's nullable String smallThumbnailUrl as a mutable property reference
 * that casts the receiver and reads or writes the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object SmallThumbnailUrlProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "smallThumbnailUrl",
    "getSmallThumbnailUrl()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`smallThumbnailUrl`
    }

    /**
     * A receiver of another type, or a value that is not a String, throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`smallThumbnailUrl` =
            value as String?
    }
}
