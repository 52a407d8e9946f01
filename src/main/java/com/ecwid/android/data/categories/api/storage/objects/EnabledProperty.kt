/*
 * Exposes CategoryRealmEntity.enabled as a mutable property reference that reads and writes the
 * entity's flag after casting the receiver.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EnabledProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "enabled", "getEnabled()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).enabled
    }

    /**
     * A null or non-Boolean value fails the cast rather than being stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CategoryRealmEntity).enabled = value as Boolean
    }
}
