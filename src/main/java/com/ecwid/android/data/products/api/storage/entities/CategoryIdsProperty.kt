/*
 * Gives reflective get and set access to ProductRealmEntity.categoryIds, which the getter
 * signature passed to the single shared instance declares as a RealmList.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class CategoryIdsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).categoryIds
    }

    /**
     * Any receiver that is not a ProductRealmEntity fails the cast. The new value goes in through
     * uncheckedCast, which does no check of its own.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).categoryIds = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: CategoryIdsProperty = CategoryIdsProperty(
            ProductRealmEntity::class.java, "categoryIds", "getCategoryIds()Lio/realm/kotlin/types/RealmList;", 0
        )
    }
}
