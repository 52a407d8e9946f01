/*
 * Gives reflective get and set access to a CategoryRealmEntity's productCount through a mutable
 * property reference.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CategoryRealmEntityProductCountProperty : MutablePropertyReference1Impl(
    CategoryRealmEntity::class.java,
    "productCount",
    "getProductCount()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).productCount
    }

    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as CategoryRealmEntity
        // A Double 3.9 would be truncated by toLong to 3L; non-Number values throw.
        obj.productCount = (value as Number).toLong()
    }
}
