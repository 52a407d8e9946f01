/*
 * Property reference to OrderCouponDescriptionRealmEntity.status, whose get and set cast the
 * receiver to that entity and throw for other types.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StatusProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "status",
        "getStatus()Ljava/lang/String;",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).status

    /**
     * Only a non-null String is accepted; null makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).status = value as String
    }
}
