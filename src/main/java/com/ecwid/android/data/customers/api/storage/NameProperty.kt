/*
 * Reflective handle for CustomerRealmEntity.name, with get and set forwarding to the entity's own
 * property.
 */
package com.ecwid.android.data.customers.api.storage

import kotlin.jvm.internal.MutablePropertyReference1Impl

class NameProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as CustomerRealmEntity).name
    }

    /**
     * The cast is to a non-null String, so setting null throws instead of clearing the name.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).name = value as String
    }

    companion object {
        @JvmField
        val INSTANCE: NameProperty = NameProperty(
            CustomerRealmEntity::class.java,
            "name",
            "getName()Ljava/lang/String;",
            0
        )
    }
}
