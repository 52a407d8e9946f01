/*
 * Exposes the title field of ProfileShippingOptionRealmEntity as a mutable property reference with
 * untyped get and set.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class TitleProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).title
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Null passes the nullable cast; a value of any type other than String throws
        // ClassCastException.
        val v = value as String?
        obj.title = v
    }
    companion object {
        /**
         * Shared instance; the descriptor names a getter returning String.
         */
        val property = TitleProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "title",
            signature = "getTitle()Ljava/lang/String;",
            flags = 0
        )
    }
}
