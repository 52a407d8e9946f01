/*
 * Mutable property reference for the nullable privateAdminNotes string of
 * AbandonedOrderRealmEntity.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object PrivateAdminNotesProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "privateAdminNotes", "getPrivateAdminNotes()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String? = (receiver as AbandonedOrderRealmEntity).privateAdminNotes
    /**
     * The string is stored as given, null included, with no trimming or length check here.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.privateAdminNotes = value as String? }
}
