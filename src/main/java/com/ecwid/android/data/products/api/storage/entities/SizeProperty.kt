/*
 * Gives generic read and write access to ProductFileRealmEntity.size through a singleton property
 * reference.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object SizeProperty : MutablePropertyReference1Impl(ProductFileRealmEntity::class.java, "size", "getSize()J", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ProductFileRealmEntity).size
    /**
     * Any Number is converted, so an Int 3 is stored as 3L, while null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as ProductFileRealmEntity).size = (value as Number).toLong() }
}
