/*
 * Reads and replaces the lightspeedPaymentsDetails object held by a ProfileRealmEntity through a
 * mutable property reference that passes receivers and values as Any.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class LightspeedPaymentsDetailsProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).lightspeedPaymentsDetails

    /**
     * Null is accepted and clears the nested object, while any other class fails the cast before
     * the field is touched.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).lightspeedPaymentsDetails = value as LightspeedPaymentsDetailsRealmEntity?
    }

    companion object {
        val lightspeedPaymentsDetailsProperty = LightspeedPaymentsDetailsProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "lightspeedPaymentsDetails", "getLightspeedPaymentsDetails()Lcom/ecwid/android/accountsettings/storage/entity/LightspeedPaymentsDetailsRealmEntity;", 0)
    }
}
