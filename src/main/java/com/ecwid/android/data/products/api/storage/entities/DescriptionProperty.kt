/*
 * Lets schema code read and write a ProductFileRealmEntity's description through a Kotlin property
 * reference.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Accessor for ProductFileRealmEntity.description, as the schema's property map names it. */
object DescriptionProperty : MutablePropertyReference1Impl(ProductFileRealmEntity::class.java, "description", "getDescription()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ProductFileRealmEntity).description
    /**
     * A receiver or value of another type throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as ProductFileRealmEntity).description = value as String? }
}
