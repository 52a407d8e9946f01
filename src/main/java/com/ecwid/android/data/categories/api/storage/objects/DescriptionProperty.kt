/*
 * Maps CategoryRealmEntity.description onto a mutable property reference that delegates get and
 * set to the entity after casting the receiver.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object DescriptionProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "description", "getDescription()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).description
    }

    /**
     * The value is cast to non-null String, so assigning null throws instead of clearing the
     * description.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CategoryRealmEntity).description = value as String
    }
}
