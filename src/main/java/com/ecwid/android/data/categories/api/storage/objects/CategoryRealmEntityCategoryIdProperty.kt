/*
 * Gives reflective get and set access to a CategoryRealmEntity's categoryId through a mutable
 * property reference object.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CategoryRealmEntityCategoryIdProperty : MutablePropertyReference1Impl(
    CategoryRealmEntity::class.java,
    "categoryId",
    "getCategoryId()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).categoryId
    }

    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as CategoryRealmEntity
        // Any Number is converted with toLong, so an Int 7 becomes 7L.
        obj.categoryId = (value as Number).toLong()
    }
}
