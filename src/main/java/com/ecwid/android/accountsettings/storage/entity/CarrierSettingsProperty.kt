/*
 * Lets callers read or replace the carrierSettings link of a ProfileShippingOptionRealmEntity
 * through a mutable property reference whose get and set accept and return Any?.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class CarrierSettingsProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).carrierSettings
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Only null or a CarrierSettingsRealmEntity passes; an entity of another type throws
        // ClassCastException.
        val v = value as CarrierSettingsRealmEntity?
        obj.carrierSettings = v
    }
    companion object {
        /**
         * The descriptor names CarrierSettingsRealmEntity as the getter's return type.
         */
        val property = CarrierSettingsProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "carrierSettings",
            signature = "getCarrierSettings()Lcom/ecwid/android/accountsettings/storage/entity/CarrierSettingsRealmEntity;",
            flags = 0
        )
    }
}
