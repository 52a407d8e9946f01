package com.ecwid.android.features.productreviews.impl.models

import java.util.Date

/** One product review as the server sends it, with the reviewer's details. */
data class ReviewResponseItem(
    val id: Long = 0,
    val status: String? = null,
    val createDate: Date? = null,
    val updateDate: Date? = null,
    val rating: Int? = null,
    val review: String? = null,
    val customerId: Long? = null,
    val orderId: Int? = null,
    val orderNumber: String? = null,
    val orderItemId: Int? = null,
    val productId: Long? = null,
    val productName: String? = null,
    val productOptions: List<String?> = emptyList(),
    val reviewerInfo: ReviewerInfo? = null,
) {

    /** Who wrote the review. */
    data class ReviewerInfo(
        val city: String? = null,
        val country: String? = null,
        val email: String? = null,
        val name: String? = null,
        val ordersCount: Int? = null,
    )
}
