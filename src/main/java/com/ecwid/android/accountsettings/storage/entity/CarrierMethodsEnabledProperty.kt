package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

class CarrierMethodsEnabledProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).carrierMethodsEnabled
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // The list may not be null, so a null value throws. Element types are not checked at
        // runtime because generics are erased.
        val list = value as RealmList<String>

        // For a managed entity the setter replaces the contents of the stored list
        // unless the same list is assigned again.
        obj.carrierMethodsEnabled = list
    }
    companion object {
        /**
         * The descriptor lists only RealmList because generic element types are erased.
         */
        val property = CarrierMethodsEnabledProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "carrierMethodsEnabled",
            signature = "getCarrierMethodsEnabled()Lio/realm/kotlin/types/RealmList;",
            flags = 0
        )
    }
}
