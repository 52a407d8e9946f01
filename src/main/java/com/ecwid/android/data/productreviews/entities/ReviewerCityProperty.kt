/*
 * Gives read and write access to the reviewerCity String of a ReviewRealmEntity through one shared
 * property reference object.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ReviewerCityProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Returns the stored reviewerCity typed as Any?; a receiver that is not a ReviewRealmEntity
     * fails the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).reviewerCity
    }

    /**
     * The field is non-null, so null or any non-String value fails the String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).reviewerCity = value as String
    }

    /**
     * The reference pairs the field name reviewerCity with a descriptor for a String-returning
     * getter.
     */
    companion object {
        @JvmField
        val instance: ReviewerCityProperty = ReviewerCityProperty(
            ReviewRealmEntity::class.java,
            "reviewerCity",
            "getReviewerCity()Ljava/lang/String;",
            0
        )
    }
}
