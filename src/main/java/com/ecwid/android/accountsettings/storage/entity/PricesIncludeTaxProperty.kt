/*
 * Exposes ProfileRealmEntity.pricesIncludeTax as a mutable property reference for code that holds
 * the entity only as Any.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class PricesIncludeTaxProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).pricesIncludeTax

    /**
     * Only a Boolean passes the cast; null or any other type fails it and nothing is written.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).pricesIncludeTax = value as Boolean
    }

    companion object {
        val pricesIncludeTaxProperty = PricesIncludeTaxProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "pricesIncludeTax", "getPricesIncludeTax()Z", 0)
    }
}
