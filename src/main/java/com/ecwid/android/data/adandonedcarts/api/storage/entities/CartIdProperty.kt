/*
 * Mutable property reference for the nullable cartId string of AbandonedOrderRealmEntity.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CartIdProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "cartId", "getCartId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String? = (receiver as AbandonedOrderRealmEntity).cartId
    /**
     * Null is accepted and stored, and a receiver other than AbandonedOrderRealmEntity fails the
     * first cast.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.cartId = value as String? }
}
