/*
 * Exposes ProductRealmEntity.wholesalePrices, which the getter signature declares as a RealmList,
 * as a reflective mutable property reference held in one shared instance.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class WholesalePricesProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).wholesalePrices
    }

    /**
     * A receiver of any type other than ProductRealmEntity throws on the cast. The list goes in
     * through uncheckedCast, which checks nothing itself.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).wholesalePrices = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: WholesalePricesProperty = WholesalePricesProperty(
            ProductRealmEntity::class.java, "wholesalePrices",
            "getWholesalePrices()Lio/realm/kotlin/types/RealmList;", 0
        )
    }
}
