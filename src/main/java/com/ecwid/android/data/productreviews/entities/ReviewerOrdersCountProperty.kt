/*
 * Exposes the reviewerOrdersCount field of a ReviewRealmEntity as a mutable property reference
 * kept in one static instance.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ReviewerOrdersCountProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).reviewerOrdersCount
    }

    /**
     * Any Number is narrowed with toInt, so a Long 3000000000 wraps to -1294967296, and null fails
     * the Number cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).reviewerOrdersCount = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val instance: ReviewerOrdersCountProperty = ReviewerOrdersCountProperty(
            ReviewRealmEntity::class.java,
            "reviewerOrdersCount",
            "getReviewerOrdersCount()I",
            0
        )
    }
}
