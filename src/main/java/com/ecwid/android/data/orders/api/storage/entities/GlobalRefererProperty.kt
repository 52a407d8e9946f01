/*
 * Mutable property reference for OrderRealmEntity.globalReferer that reads and writes the nullable
 * String after casting the receiver.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GlobalRefererProperty : MutablePropertyReference1Impl(OrderRealmEntity::class.java, "globalReferer", "getGlobalReferer()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as OrderRealmEntity).globalReferer
    }

    /**
     * A null value clears the referer, and a value that is not a String throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderRealmEntity).globalReferer = value as kotlin.String?
    }
}
