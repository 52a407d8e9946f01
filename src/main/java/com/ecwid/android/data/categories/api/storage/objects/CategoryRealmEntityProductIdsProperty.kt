/*
 * Gives reflective get and set access to a CategoryRealmEntity's productIds list.
 */
package com.ecwid.android.data.categories.api.storage.objects

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CategoryRealmEntityProductIdsProperty : MutablePropertyReference1Impl(
    CategoryRealmEntity::class.java,
    "productIds",
    "getProductIds()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CategoryRealmEntity).productIds
    }

    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as CategoryRealmEntity
        // Must already be a RealmList; the Long element type is erased, so only the list type is
        // checked.
        obj.productIds = value as RealmList<Long>
    }
}
