/*
 * Exposes CategoryRealmEntity.categoryId as a mutable property reference whose get and set cast
 * the receiver and go through the entity's own accessor.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CategoryIdProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "categoryId", "getCategoryId()J", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).categoryId
    }

    /**
     * Any Number is accepted and narrowed with toLong, so an Int 7 is stored as 7L; null fails the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CategoryRealmEntity).categoryId = (value as Number).toLong()
    }
}
