/*
 * Gives reflective get and set access to a CategoryRealmEntity's enabledProductCount, typed as a
 * mutable property reference.
 */
package com.ecwid.android.data.categories.api.storage.objects

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CategoryRealmEntityEnabledProductCountProperty : MutablePropertyReference1Impl(
    CategoryRealmEntity::class.java,
    "enabledProductCount",
    "getEnabledProductCount()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        // A receiver of another type makes this cast throw ClassCastException.
        return (receiver as CategoryRealmEntity).enabledProductCount
    }

    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as CategoryRealmEntity
        obj.enabledProductCount = (value as Number).toLong()
    }
}
