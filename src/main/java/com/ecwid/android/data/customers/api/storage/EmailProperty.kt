/*
 * Reflective handle for CustomerRealmEntity.email, a nullable String. get and set forward to the
 * entity's property, and a null value passes the cast.
 */
package com.ecwid.android.data.customers.api.storage

import kotlin.jvm.internal.MutablePropertyReference1Impl

class EmailProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as CustomerRealmEntity).email
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).email = value as String?
    }

    companion object {
        /**
         * Shared static instance whose descriptor records a getter that returns String.
         */
        @JvmField
        val INSTANCE: EmailProperty = EmailProperty(
            CustomerRealmEntity::class.java,
            "email",
            "getEmail()Ljava/lang/String;",
            0
        )
    }
}
