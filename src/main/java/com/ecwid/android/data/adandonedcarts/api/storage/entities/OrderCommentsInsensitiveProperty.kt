/*
 * Reads and writes the nullable String orderCommentsInsensitive of an AbandonedOrderRealmEntity
 * through a mutable property reference on an untyped receiver.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class OrderCommentsInsensitiveProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "orderCommentsInsensitive", "getOrderCommentsInsensitive()Ljava/lang/String;", 0) {
    /**
     * Returns the stored value unchanged, including null.
     */
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).orderCommentsInsensitive
    /**
     * Passing null clears the field, while a non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).orderCommentsInsensitive = value as String?
    }

    public companion object { public val property: OrderCommentsInsensitiveProperty = OrderCommentsInsensitiveProperty() }
}
