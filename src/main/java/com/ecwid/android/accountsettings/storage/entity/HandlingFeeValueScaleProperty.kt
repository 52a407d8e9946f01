/*
 * Reads and writes ProfileRealmEntity.handlingFeeValueScale through a mutable property reference,
 * and set accepts any Number and narrows it to Int.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class HandlingFeeValueScaleProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).handlingFeeValueScale

    /**
     * For example, 3L and 3.7 both store 3, and 4294967297L keeps only its low 32 bits and stores
     * 1; a null value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).handlingFeeValueScale = (value as Number).toInt()
    }

    companion object {
        val handlingFeeValueScaleProperty = HandlingFeeValueScaleProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "handlingFeeValueScale", "getHandlingFeeValueScale()I", 0)
    }
}
