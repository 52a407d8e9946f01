/*
 * Wraps the id field of a ReviewRealmEntity as a mutable property reference, with one static
 * instance reused by every caller.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class IdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).id
    }

    /**
     * Accepts any Number and converts it with toLong, so a Double 3.9 is stored as 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).id = (value as Number).toLong()
    }

    companion object {
        @JvmField
        val instance: IdProperty = IdProperty(
            ReviewRealmEntity::class.java,
            "id",
            "getId()J",
            0
        )
    }
}
