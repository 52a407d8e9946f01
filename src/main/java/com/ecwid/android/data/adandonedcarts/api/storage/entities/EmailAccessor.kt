/*
 * Adapts PersonInfoRealmEntity.email to the untyped get and set of a mutable property reference,
 * with emailProperty as the ready-made instance.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class EmailAccessor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
): MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * The value is returned exactly as the entity holds it, so it may be null, since set stores
     * nulls.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonInfoRealmEntity).email
    }

    override fun set(value: Any?, newValue: Any?) {
        (value as PersonInfoRealmEntity).email = newValue as String?
    }

    companion object {
        @JvmField
        val emailProperty = EmailAccessor(
                PersonInfoRealmEntity::class.java,
                "email",
                "getEmail()Ljava/lang/String;",
                0
        )
    }
}
