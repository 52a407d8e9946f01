/*
 * Exposes the reviewerCountry String of a ReviewRealmEntity as a mutable property reference that
 * every caller reuses through one static instance.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ReviewerCountryProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Returns the current reviewerCountry typed as Any?; any receiver of another type makes the
     * cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).reviewerCountry
    }

    /**
     * The field is non-null, so null or any non-String value fails the String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).reviewerCountry = value as String
    }

    /**
     * The descriptor names a getter returning java.lang.String, the same type that set requires.
     */
    companion object {
        @JvmField
        val instance: ReviewerCountryProperty = ReviewerCountryProperty(
            ReviewRealmEntity::class.java,
            "reviewerCountry",
            "getReviewerCountry()Ljava/lang/String;",
            0
        )
    }
}
