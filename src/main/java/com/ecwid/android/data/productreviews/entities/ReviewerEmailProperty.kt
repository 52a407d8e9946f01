/*
 * Provides get and set access to the reviewerEmail String of a ReviewRealmEntity through a single
 * reusable property reference.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ReviewerEmailProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Returns the stored reviewerEmail typed as Any?; a receiver that is not a ReviewRealmEntity
     * fails the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).reviewerEmail
    }

    /**
     * The field is non-null, so null or any non-String value fails the String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).reviewerEmail = value as String
    }

    /**
     * The reference pairs the field name reviewerEmail with a descriptor for a String-returning
     * getter.
     */
    companion object {
        @JvmField
        val instance: ReviewerEmailProperty = ReviewerEmailProperty(
            ReviewRealmEntity::class.java,
            "reviewerEmail",
            "getReviewerEmail()Ljava/lang/String;",
            0
        )
    }
}
