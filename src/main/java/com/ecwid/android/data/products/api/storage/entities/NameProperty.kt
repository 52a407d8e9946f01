/*
 * Exposes ProductFileRealmEntity.name as a singleton mutable property reference, so code holding
 * only an Any? receiver can read and write it.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object NameProperty : MutablePropertyReference1Impl(ProductFileRealmEntity::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ProductFileRealmEntity).name
    /**
     * A null value is accepted, and a value that is not a String fails the cast with
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as ProductFileRealmEntity).name = value as String? }
}
