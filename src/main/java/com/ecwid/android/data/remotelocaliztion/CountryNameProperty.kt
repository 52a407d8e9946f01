package com.ecwid.android.data.remotelocaliztion

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reflective accessor for countryName, the "countryName" entry in the companion's field map. */
object CountryNameProperty : MutablePropertyReference1Impl(
    ZalreToCountryEntity::class.java,
    "countryName",
    "getCountryName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ZalreToCountryEntity).countryName
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ZalreToCountryEntity).countryName = value as String?
    }
}
