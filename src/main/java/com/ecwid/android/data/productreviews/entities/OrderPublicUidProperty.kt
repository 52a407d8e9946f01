/*
 * Provides get and set access to the orderPublicUid String of a ReviewRealmEntity through one
 * reusable property reference object.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class OrderPublicUidProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Returns the entity's current orderPublicUid typed as Any?; a receiver of any other type
     * makes the cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).orderPublicUid
    }

    /**
     * The field is non-null, so null or any non-String value fails the String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).orderPublicUid = value as String
    }

    /**
     * The descriptor names a getter returning java.lang.String, the same type that set requires.
     */
    companion object {
        @JvmField
        val instance: OrderPublicUidProperty = OrderPublicUidProperty(
            ReviewRealmEntity::class.java,
            "orderPublicUid",
            "getOrderPublicUid()Ljava/lang/String;",
            0
        )
    }
}
