/*
 * Wraps CategoryRealmEntity.categoryPageUrl in a mutable property reference that reads and writes
 * the entity's property after casting the receiver.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CategoryPageUrlProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "categoryPageUrl", "getCategoryPageUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).categoryPageUrl
    }

    /**
     * Null is stored as is, while a value that is not a String fails the cast with
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CategoryRealmEntity).categoryPageUrl = value as String?
    }
}
