/*
 * Mutable property reference for the nullable customerGroupId Long of AbandonedOrderRealmEntity.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerGroupIdProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "customerGroupId", "getCustomerGroupId()Ljava/lang/Long;", 0) {
    override fun get(receiver: Any?): Long? = (receiver as AbandonedOrderRealmEntity).customerGroupId
    /**
     * The cast is to Long? rather than Number, so an Int such as 7 fails instead of being widened,
     * while null is stored.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.customerGroupId = value as Long? }
}
