/*
 * Gives reflective get and set access to the rating field of a ReviewRealmEntity through a single
 * shared property reference.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class RatingProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).rating
    }

    /**
     * Any Number is narrowed with toInt, so a Double 4.8 is stored as 4.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).rating = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val instance: RatingProperty = RatingProperty(
            ReviewRealmEntity::class.java,
            "rating",
            "getRating()I",
            0
        )
    }
}
