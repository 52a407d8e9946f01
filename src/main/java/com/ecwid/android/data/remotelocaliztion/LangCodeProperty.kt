package com.ecwid.android.data.remotelocaliztion

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reflective accessor for langCode, the "langCode" entry in the companion's field map. */
object LangCodeProperty : MutablePropertyReference1Impl(
    ZalreToCountryEntity::class.java,
    "langCode",
    "getLangCode()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ZalreToCountryEntity).langCode
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ZalreToCountryEntity).langCode = value as String?
    }
}
