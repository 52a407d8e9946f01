/*
 * Reads and writes the Long updateTimestamp of an AbandonedOrderRealmEntity through a mutable
 * property reference on an untyped receiver.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class UpdateTimestampProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "updateTimestamp", "getUpdateTimestamp()J", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).updateTimestamp
    /**
     * Any Number is converted with toLong, so a fractional value is truncated (1.9 is stored as
     * 1), and null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).updateTimestamp = (value as Number).toLong()
    }

    public companion object { public val property: UpdateTimestampProperty = UpdateTimestampProperty() }
}
