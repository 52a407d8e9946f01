package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for the nullable name. set requires a String or null, or it throws.
 */
object NameProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "name",
    "getName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`name`
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`name` =
            value as String?
    }
}
