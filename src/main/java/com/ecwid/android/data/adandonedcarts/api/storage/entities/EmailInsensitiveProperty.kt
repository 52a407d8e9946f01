/*
 * Gives get and set access to the nullable String emailInsensitive of an AbandonedOrderRealmEntity
 * through a mutable property reference.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The owner class, name and getter signature passed to the base class describe the property, so
 * they must match the entity's real emailInsensitive getter.
 */
public class EmailInsensitiveProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "emailInsensitive", "getEmailInsensitive()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).emailInsensitive
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).emailInsensitive = value as String?
    }

    public companion object { public val property: EmailInsensitiveProperty = EmailInsensitiveProperty() }
}
