/*
 * Reflective handle for the nullable Boolean acceptMarketing of CustomerRealmEntity: get and set
 * cast the receiver and forward to the entity's own property, and INSTANCE is one shared reference
 * exposed as a static field.
 */
package com.ecwid.android.data.customers.api.storage

import kotlin.jvm.internal.MutablePropertyReference1Impl

class AcceptMarketingProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        // A receiver that is not a CustomerRealmEntity fails this cast with ClassCastException.
        return (receiver as CustomerRealmEntity).acceptMarketing
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).acceptMarketing = value as Boolean?
    }

    companion object {
        @JvmField
        val INSTANCE: AcceptMarketingProperty = AcceptMarketingProperty(
            CustomerRealmEntity::class.java,
            "acceptMarketing",
            "getAcceptMarketing()Ljava/lang/Boolean;",
            0
        )
    }
}
