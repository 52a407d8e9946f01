/*
 * Reads and writes localizationId exactly as LocalizationIdProperty does, but as a separate
 * object, the one the entity returns from primaryKey(). A foreign receiver or a non-String value
 * throws ClassCastException.
 */
package com.ecwid.android.data.remotelocaliztion

import kotlin.jvm.internal.MutablePropertyReference1Impl

object LocalizationIdRefProperty : MutablePropertyReference1Impl(
    ZalreToCountryEntity::class.java,
    "localizationId",
    "getLocalizationId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ZalreToCountryEntity).localizationId
    override fun set(receiver: Any?, value: Any?) {
        val casted = value as String?
        (receiver as ZalreToCountryEntity).localizationId = casted
    }
}
