package com.ecwid.android.features.productreviews.impl.models

/** The store's review counts as the server sends them: all reviews, those awaiting moderation and the published ones. */
data class ReviewsTotalCountResponse(
    val allCount: Int? = null,
    val moderatedCount: Int? = null,
    val publishedCount: Int? = null,
)
