/*
 * Property references for name on OrderCouponDescriptionRealmEntity, where it is a non-null
 * String, and on OrderItemRealmEntity, where it is nullable; each casts the receiver to its own
 * entity in get and set.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object NameProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "name",
        "getName()Ljava/lang/String;",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).name

    /**
     * A null value fails the cast to String, unlike OrderItem.set, which accepts null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).name = value as String
    }

    /**
     * Property reference for OrderItemRealmEntity's nullable name. set requires a String or null, or it throws.
     */
    object OrderItem : MutablePropertyReference1Impl(
        OrderItemRealmEntity::class.java,
        "name",
        "getName()Ljava/lang/String;",
        0
    ) {
        override fun get(receiver: Any?): Any? {
            return (receiver as OrderItemRealmEntity).`name`
        }

        override fun set(receiver: Any?, value: Any?) {
            (receiver as OrderItemRealmEntity).`name` =
                value as String?
        }
    }
}
