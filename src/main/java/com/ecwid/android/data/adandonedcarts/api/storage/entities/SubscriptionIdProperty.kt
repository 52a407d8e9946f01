/*
 * Wraps the nullable subscriptionId of OrderItemRealmEntity in one shared mutable property
 * reference used by generic get and set calls.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class SubscriptionIdProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = SubscriptionIdProperty(
            OrderItemRealmEntity::class.java,
            "subscriptionId",
            "getSubscriptionId()Ljava/lang/Long;",
            0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).subscriptionId
    /**
     * The cast targets Long?, so null is stored but an Int id such as 12 throws rather than being
     * widened.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).subscriptionId = value as Long?
    }
}
