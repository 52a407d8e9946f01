/*
 * Gives reflective get and set access to OrderItemRealmEntity's nullable Boolean tangible by
 * casting the receiver and reading or writing the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TangibleProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "tangible",
    "getTangible()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`tangible`
    }

    /**
     * Null is kept, but a non-Boolean value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`tangible` =
            value as Boolean?
    }
}
