/*
 * Gives generic read and write access to ProductCombinationRealmEntity.quantity through a
 * singleton property reference.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object QuantityProperty : MutablePropertyReference1Impl(ProductCombinationRealmEntity::class.java, "quantity", "getQuantity()Ljava/lang/Long;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ProductCombinationRealmEntity).quantity
    /**
     * Null is accepted because quantity is a Long?, but an Int such as 3 fails the cast with
     * ClassCastException instead of being widened.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as ProductCombinationRealmEntity).quantity = value as Long? }
}
