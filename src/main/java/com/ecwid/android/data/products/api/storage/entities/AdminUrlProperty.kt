/*
 * Lets schema code read and write a ProductFileRealmEntity's adminUrl through a Kotlin property
 * reference.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Accessor for ProductFileRealmEntity.adminUrl, as the schema's property map names it. */
object AdminUrlProperty : MutablePropertyReference1Impl(ProductFileRealmEntity::class.java, "adminUrl", "getAdminUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ProductFileRealmEntity).adminUrl
    /**
     * A receiver or value of another type throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as ProductFileRealmEntity).adminUrl = value as String? }
}
