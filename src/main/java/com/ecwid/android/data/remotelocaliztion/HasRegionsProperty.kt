/*
 * Reads and writes ZalreToCountryEntity.hasRegions through a property reference. The receiver must
 * be that class and the value a Boolean, or the casts throw ClassCastException.
 */
package com.ecwid.android.data.remotelocaliztion

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HasRegionsProperty : MutablePropertyReference1Impl(
    ZalreToCountryEntity::class.java,
    "hasRegions",
    "getHasRegions()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ZalreToCountryEntity).hasRegions
    override fun set(receiver: Any?, value: Any?) {
        val casted = value as Boolean
        (receiver as ZalreToCountryEntity).hasRegions = casted
    }
}
