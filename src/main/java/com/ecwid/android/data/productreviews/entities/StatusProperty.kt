/*
 * Gives read and write access to the status String of a ReviewRealmEntity through one shared
 * property reference object.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class StatusProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Returns the stored status typed as Any?; a receiver that is not a ReviewRealmEntity fails
     * the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).status
    }

    /**
     * The field is non-null, so null or any non-String value fails the String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).status = value as String
    }

    /**
     * The reference pairs the field name status with a descriptor for a String-returning getter.
     */
    companion object {
        @JvmField
        val instance: StatusProperty = StatusProperty(
            ReviewRealmEntity::class.java,
            "status",
            "getStatus()Ljava/lang/String;",
            0
        )
    }
}
