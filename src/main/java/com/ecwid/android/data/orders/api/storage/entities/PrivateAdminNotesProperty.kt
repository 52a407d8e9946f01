/*
 * Mutable property reference for OrderRealmEntity.privateAdminNotes that reads the value and
 * assigns the cast value on set.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object PrivateAdminNotesProperty : MutablePropertyReference1Impl(OrderRealmEntity::class.java, "privateAdminNotes", "getPrivateAdminNotes()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as OrderRealmEntity).privateAdminNotes
    }

    /**
     * The cast is to a nullable String, so null clears the notes and a value that is not a String
     * throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderRealmEntity).privateAdminNotes = value as kotlin.String?
    }
}
