/*
 * Exposes CategoryRealmEntity.subcategorySortOrder as a mutable property reference that reads and
 * writes the entity's Int after casting the receiver.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SubcategorySortOrderProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "subcategorySortOrder", "getSubcategorySortOrder()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).subcategorySortOrder
    }

    /**
     * Any Number is narrowed with toInt, so 2.9 becomes 2 and the Long 3000000000 wraps to
     * -1294967296. Null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CategoryRealmEntity).subcategorySortOrder = (value as Number).toInt()
    }
}
