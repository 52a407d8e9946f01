/*
 * Reads and replaces the formatsAndUnits object held by a ProfileRealmEntity through a mutable
 * property reference that takes receivers and values as Any.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class FormatsAndUnitsProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).formatsAndUnits

    /**
     * Null is accepted and clears the reference, while a value of any other class fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).formatsAndUnits = value as FormatsAndUnitsRealmEntity?
    }

    companion object {
        val formatsAndUnitsProperty = FormatsAndUnitsProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "formatsAndUnits", "getFormatsAndUnits()Lcom/ecwid/android/accountsettings/storage/entity/FormatsAndUnitsRealmEntity;", 0)
    }
}
