/*
 * Maps CategoryRealmEntity.name onto a mutable property reference that delegates get and set to
 * the entity after casting the receiver.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NameProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).name
    }

    /**
     * The cast is to non-null String, so assigning null throws rather than clearing the name.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CategoryRealmEntity).name = value as String
    }
}
