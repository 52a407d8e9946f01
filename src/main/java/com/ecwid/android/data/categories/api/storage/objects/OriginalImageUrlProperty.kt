/*
 * Exposes CategoryRealmEntity.originalImageUrl as a mutable property reference that reads and
 * writes the entity's property after casting the receiver.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object OriginalImageUrlProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "originalImageUrl", "getOriginalImageUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).originalImageUrl
    }

    /**
     * Null is stored as is, while a value that is not a String fails the cast with
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CategoryRealmEntity).originalImageUrl = value as String?
    }
}
