package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

class TableRatesProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).tableRates
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Null is not accepted and throws. The element type is not checked at runtime, so a list
        // of other objects passes this cast.
        val list = value as RealmList<TableRateRealmEntity>

        // For a managed entity the setter replaces the contents of the stored list
        // unless the same list is assigned again.
        obj.tableRates = list
    }
    companion object {
        /**
         * The descriptor names RealmList without its element type because generics are erased.
         */
        val property = TableRatesProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "tableRates",
            signature = "getTableRates()Lio/realm/kotlin/types/RealmList;",
            flags = 0
        )
    }
}
