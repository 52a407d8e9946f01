/*
 * Exposes ProfileRealmEntity.handlingFeeDescription as a mutable property reference, so generic
 * code can read or write the text without knowing the entity type.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class HandlingFeeDescriptionProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).handlingFeeDescription

    /**
     * Null is stored as is, while a non-string value fails the cast before anything is written.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).handlingFeeDescription = value as String?
    }

    companion object {
        val handlingFeeDescriptionProperty = HandlingFeeDescriptionProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "handlingFeeDescription", "getHandlingFeeDescription()Ljava/lang/String;", 0)
    }
}
