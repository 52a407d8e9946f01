/*
 * Gives reflective get and set access to OrderItemRealmEntity's nullable Long categoryId by
 * casting the receiver and using the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CategoryIdProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "categoryId",
    "getCategoryId()Ljava/lang/Long;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`categoryId`
    }

    /**
     * Null passes the cast, but a non-Long value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`categoryId` =
            value as Long?
    }
}
