package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Accessor for ProductFileRealmEntity.id, as the schema's property map names it. */
object IdProperty : MutablePropertyReference1Impl(ProductFileRealmEntity::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ProductFileRealmEntity).id
    override fun set(receiver: Any?, value: Any?) { (receiver as ProductFileRealmEntity).id = (value as Number).toLong() }
}
