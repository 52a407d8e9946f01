/*
 * Maps CategoryRealmEntity.thumbnailUrl onto a mutable property reference whose get and set
 * delegate to the entity after casting the receiver.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ThumbnailUrlProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "thumbnailUrl", "getThumbnailUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).thumbnailUrl
    }

    /**
     * Null is allowed and stored, while a non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CategoryRealmEntity).thumbnailUrl = value as String?
    }
}
