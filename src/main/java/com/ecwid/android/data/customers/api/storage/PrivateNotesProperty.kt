/*
 * Reflective handle for the nullable String privateNotes of CustomerRealmEntity. get and set
 * forward to the entity's property, and INSTANCE is the shared reference exposed as a static
 * field.
 */
package com.ecwid.android.data.customers.api.storage

import kotlin.jvm.internal.MutablePropertyReference1Impl

class PrivateNotesProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as CustomerRealmEntity).privateNotes
    }

    /**
     * A null value passes the cast and is written as null.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).privateNotes = value as String?
    }

    companion object {
        @JvmField
        val INSTANCE: PrivateNotesProperty = PrivateNotesProperty(
            CustomerRealmEntity::class.java,
            "privateNotes",
            "getPrivateNotes()Ljava/lang/String;",
            0
        )
    }
}
