/*
 * Exposes CategoryRealmEntity.imageUrl as a mutable property reference whose get and set cast the
 * receiver and go through the entity's accessor.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ImageUrlProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "imageUrl", "getImageUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).imageUrl
    }

    /**
     * Null is allowed and stored, while a non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CategoryRealmEntity).imageUrl = value as String?
    }
}
