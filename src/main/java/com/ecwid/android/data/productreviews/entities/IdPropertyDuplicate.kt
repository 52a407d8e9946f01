/*
 * Provides the same get and set behaviour as IdProperty for the id field of a ReviewRealmEntity,
 * under its own class and static instance.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class IdPropertyDuplicate(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).id = (value as Number).toLong()
    }

    /**
     * The descriptor getId()J names a getter returning a JVM long, which matches the toLong
     * conversion in set.
     */
    companion object {
        @JvmField
        val instance: IdPropertyDuplicate = IdPropertyDuplicate(
            ReviewRealmEntity::class.java,
            "id",
            "getId()J",
            0
        )
    }
}
