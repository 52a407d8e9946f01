/*
 * Mutable property reference for OrderRealmEntity.id. Unlike the optional string properties, set
 * casts to a non-null String, so a null value throws instead of clearing the id.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object IdProperty :
    MutablePropertyReference1Impl(OrderRealmEntity::class.java, "id", "getId()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderRealmEntity).id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderRealmEntity).id = value as String
    }
}
