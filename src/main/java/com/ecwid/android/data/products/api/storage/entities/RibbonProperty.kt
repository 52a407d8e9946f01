/*
 * Gives reflective access to ProductRealmEntity.ribbon, which the getter signature declares as a
 * single RibbonRealmEntity rather than a collection.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class RibbonProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).ribbon
    }

    /**
     * The nullable cast accepts null and sets ribbon to null, while a value of any other type
     * throws ClassCastException. The receiver must be a ProductRealmEntity.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).ribbon = value as RibbonRealmEntity?
    }

    companion object {
        @JvmField
        public val instance: RibbonProperty = RibbonProperty(
            ProductRealmEntity::class.java, "ribbon",
            "getRibbon()Lcom/ecwid/android/data/products/api/storage/entities/RibbonRealmEntity;", 0
        )
    }
}
