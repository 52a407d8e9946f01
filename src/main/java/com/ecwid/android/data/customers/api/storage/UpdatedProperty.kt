/*
 * Reflective handle for CustomerRealmEntity.updated, a RealmInstant, with get and set forwarding
 * to the entity's own property.
 */
package com.ecwid.android.data.customers.api.storage

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

class UpdatedProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as CustomerRealmEntity).updated
    }

    /**
     * The cast is to a non-null RealmInstant, so null, or any other type, throws before the entity
     * is touched.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).updated = value as RealmInstant
    }

    companion object {
        @JvmField
        val INSTANCE: UpdatedProperty = UpdatedProperty(
            CustomerRealmEntity::class.java,
            "updated",
            "getUpdated()Lio/realm/kotlin/types/RealmInstant;",
            0
        )
    }
}
