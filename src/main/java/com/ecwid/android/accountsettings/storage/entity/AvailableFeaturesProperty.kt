/*
 * Bridges ProfileRealmEntity.availableFeatures to a mutable property reference whose get returns
 * the list as Any and whose set replaces it.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

class AvailableFeaturesProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).availableFeatures

    /**
     * The cast checks only that the value is a RealmList, not that its elements are strings; a
     * null value fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).availableFeatures = value as RealmList<String>
    }

    companion object {
        val availableFeaturesProperty = AvailableFeaturesProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "availableFeatures", "getAvailableFeatures()Lio/realm/kotlin/types/RealmList;", 0)
    }
}
