package com.ecwid.android.features.productreviews.impl.models

/** One page of product reviews as the server sends it: where it starts, its size, the total and the reviews. */
data class ReviewsResponse(
    val total: Int? = null,
    val count: Int? = null,
    val offset: Int? = null,
    val limit: Int? = null,
    val items: List<ReviewResponseItem> = emptyList(),
)
