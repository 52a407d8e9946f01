/*
 * Reads and writes the nullable Long recoveredOrderId of an AbandonedOrderRealmEntity through a
 * mutable property reference.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class RecoveredOrderIdProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "recoveredOrderId", "getRecoveredOrderId()Ljava/lang/Long;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).recoveredOrderId
    /**
     * Only a boxed Long or null is accepted, so an Int such as 5 fails the cast rather than
     * widening, unlike the Number-based setters.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).recoveredOrderId = value as Long?
    }

    public companion object { public val property: RecoveredOrderIdProperty = RecoveredOrderIdProperty() }
}
