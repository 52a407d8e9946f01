/*
 * Mutable property reference for the nullable customerGroup string of AbandonedOrderRealmEntity.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerGroupProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "customerGroup", "getCustomerGroup()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String? = (receiver as AbandonedOrderRealmEntity).customerGroup
    /**
     * The string or null is stored as given, with no trimming or check against customerGroupId.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.customerGroup = value as String? }
}
