/*
 * Exposes ProfileRealmEntity.enabledLanguages as a mutable property reference, where get hands
 * back the stored RealmList and set swaps in a new one.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

class EnabledLanguagesProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).enabledLanguages

    /**
     * Element types are erased at runtime, so a RealmList holding other types still passes this
     * cast; a null value fails it.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).enabledLanguages = value as RealmList<String>
    }

    companion object {
        val enabledLanguagesProperty = EnabledLanguagesProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "enabledLanguages", "getEnabledLanguages()Lio/realm/kotlin/types/RealmList;", 0)
    }
}
