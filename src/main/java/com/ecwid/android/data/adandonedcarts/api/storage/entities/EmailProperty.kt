/*
 * Reads and writes the nullable String email of an AbandonedOrderRealmEntity through a mutable
 * property reference.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class EmailProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "email", "getEmail()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).email
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).email = value as String?
    }

    /**
     * One shared instance that every caller reuses; it holds only its fixed owner, name and
     * signature.
     */
    public companion object { public val property: EmailProperty = EmailProperty() }
}
