/*
 * Exposes the productOptions list of a ReviewRealmEntity as a mutable property reference held in
 * one static instance.
 */
package com.ecwid.android.data.productreviews.entities

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

class ProductOptionsProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).productOptions
    }

    /**
     * Replaces the whole list with the given RealmList rather than changing its items; because of
     * type erasure the cast checks only for RealmList, so the String? element type is not verified
     * here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).productOptions = value as RealmList<String?>
    }

    companion object {
        @JvmField
        val instance: ProductOptionsProperty = ProductOptionsProperty(
            ReviewRealmEntity::class.java,
            "productOptions",
            "getProductOptions()Lio/realm/kotlin/types/RealmList;",
            0
        )
    }
}
