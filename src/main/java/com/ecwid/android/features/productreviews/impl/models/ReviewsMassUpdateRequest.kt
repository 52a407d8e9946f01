package com.ecwid.android.features.productreviews.impl.models

/** One status for many reviews, sent in a single mass update. */
data class ReviewsMassUpdateRequest(
    val reviewIds: List<Long>,
    val status: String,
)
