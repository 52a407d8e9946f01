/*
 * Mutable property reference for the acceptMarketing Boolean of AbandonedOrderRealmEntity, reading
 * and writing the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object AcceptMarketingProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "acceptMarketing", "getAcceptMarketing()Z", 0) {
    override fun get(receiver: Any?): Boolean = (receiver as AbandonedOrderRealmEntity).acceptMarketing
    /**
     * A null value or a non-Boolean value fails the cast before the field changes.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.acceptMarketing = value as Boolean }
}
