/*
 * Wraps ProductRealmEntity.combinations in a mutable property reference, so the field can be read
 * and assigned reflectively through one shared instance.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class CombinationsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).combinations
    }

    /**
     * Casts the receiver to ProductRealmEntity and throws on any other type. It then assigns the
     * value after uncheckedCast, which adds no check of its own.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).combinations = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: CombinationsProperty = CombinationsProperty(
            ProductRealmEntity::class.java, "combinations", "getCombinations()Lio/realm/kotlin/types/RealmList;", 0
        )
    }
}
