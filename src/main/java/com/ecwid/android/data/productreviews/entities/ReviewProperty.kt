/*
 * Wraps the review text of a ReviewRealmEntity as a mutable property reference, reused through one
 * static instance.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ReviewProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Returns the stored review String typed as Any?; any receiver other than a ReviewRealmEntity
     * makes the cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).review
    }

    /**
     * The field is non-null, so null or any non-String value fails the String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).review = value as String
    }

    /**
     * The descriptor names a String-returning getter, which matches the String cast in set.
     */
    companion object {
        @JvmField
        val instance: ReviewProperty = ReviewProperty(
            ReviewRealmEntity::class.java,
            "review",
            "getReview()Ljava/lang/String;",
            0
        )
    }
}
