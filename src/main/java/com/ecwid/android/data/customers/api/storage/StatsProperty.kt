/*
 * Reflective handle for CustomerRealmEntity.stats, a nullable CustomerStatsRealmEntity. get
 * returns the entity's value, and set casts the value and writes it back, so null clears it.
 */
package com.ecwid.android.data.customers.api.storage

import kotlin.jvm.internal.MutablePropertyReference1Impl

class StatsProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as CustomerRealmEntity).stats
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).stats = value as CustomerStatsRealmEntity?
    }

    companion object {
        @JvmField
        val INSTANCE: StatsProperty = StatsProperty(
            CustomerRealmEntity::class.java,
            "stats",
            "getStats()Lcom/ecwid/android/data/customers/api/storage/CustomerStatsRealmEntity;",
            0
        )
    }
}
