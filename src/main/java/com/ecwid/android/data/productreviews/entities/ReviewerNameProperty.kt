/*
 * Wraps the reviewerName String of a ReviewRealmEntity as a mutable property reference, shared
 * through one static instance.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ReviewerNameProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Returns the current reviewerName typed as Any?; any receiver other than a ReviewRealmEntity
     * makes the cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).reviewerName
    }

    /**
     * The field is non-null, so null or any non-String value fails the String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).reviewerName = value as String
    }

    /**
     * The descriptor names a getter returning java.lang.String, which matches the String cast in
     * set.
     */
    companion object {
        @JvmField
        val instance: ReviewerNameProperty = ReviewerNameProperty(
            ReviewRealmEntity::class.java,
            "reviewerName",
            "getReviewerName()Ljava/lang/String;",
            0
        )
    }
}
