package com.ecwid.android.data.remotelocaliztion

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reflective accessor for countryCode, the "countryCode" entry in the companion's field map. */
object CountryCodeProperty : MutablePropertyReference1Impl(
    ZalreToCountryEntity::class.java,
    "countryCode",
    "getCountryCode()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ZalreToCountryEntity).countryCode
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ZalreToCountryEntity).countryCode = value as String?
    }
}
