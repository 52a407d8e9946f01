/*
 * Property reference to OrderCouponDescriptionRealmEntity.usesLimit, a String, whose get and set
 * cast the receiver to that entity and throw for other types.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UsesLimitProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "usesLimit",
        "getUsesLimit()Ljava/lang/String;",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).usesLimit

    /**
     * Only a non-null String is accepted; null or other types make the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).usesLimit = value as String
    }
}
