/*
 * Exposes the nullable String orderComments of an AbandonedOrderRealmEntity as a mutable property
 * reference, so generic code can read and write it without knowing the entity type.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class OrderCommentsProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "orderComments", "getOrderComments()Ljava/lang/String;", 0) {
    /**
     * Casts the receiver first; any other receiver type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).orderComments
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).orderComments = value as String?
    }

    public companion object { public val property: OrderCommentsProperty = OrderCommentsProperty() }
}
