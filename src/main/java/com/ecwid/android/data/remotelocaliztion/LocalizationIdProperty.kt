/*
 * Reads and writes ZalreToCountryEntity.localizationId through a property reference, registered
 * under the "localizationId" key of the entity's field map. A null value is accepted; a non-String
 * value throws ClassCastException.
 */
package com.ecwid.android.data.remotelocaliztion

import kotlin.jvm.internal.MutablePropertyReference1Impl

object LocalizationIdProperty : MutablePropertyReference1Impl(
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
