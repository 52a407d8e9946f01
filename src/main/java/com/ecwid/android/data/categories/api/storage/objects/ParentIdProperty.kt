/*
 * Wraps CategoryRealmEntity.parentId in a mutable property reference whose get and set go through
 * the entity after casting the receiver.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ParentIdProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "parentId", "getParentId()Ljava/lang/Long;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).parentId
    }

    /**
     * Null is accepted for parentId. Unlike categoryId, the value is not widened from Number, so
     * passing an Int fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CategoryRealmEntity).parentId = value as Long?
    }
}
