/*
 * Gives reflective get and set access to OrderItemRealmEntity's nullable Boolean trackQuantity by
 * casting the receiver and using the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TrackQuantityProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "trackQuantity",
    "getTrackQuantity()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`trackQuantity`
    }

    /**
     * Null is stored as it is, but a value that is not a Boolean throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`trackQuantity` =
            value as Boolean?
    }
}
