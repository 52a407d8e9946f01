/*
 * Reads and replaces the taxes list of a ProfileRealmEntity through a mutable property reference
 * that takes receivers and values as Any.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

class TaxesProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).taxes

    /**
     * Only the RealmList type is checked at runtime, not its element type, and a null value fails
     * the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).taxes = value as RealmList<TaxesRealmEntity>
    }

    companion object {
        val taxesProperty = TaxesProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "taxes", "getTaxes()Lio/realm/kotlin/types/RealmList;", 0)
    }
}
