/*
 * Gives untyped get and set access to the zones list of a ProfileRealmEntity through a mutable
 * property reference.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

class ZonesProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).zones

    /**
     * Unlike the other list properties here, null is accepted and clears the list, and element
     * types are not checked at runtime.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).zones = value as RealmList<ZoneRealmEntity>?
    }

    companion object {
        val zonesProperty = ZonesProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "zones", "getZones()Lio/realm/kotlin/types/RealmList;", 0)
    }
}
