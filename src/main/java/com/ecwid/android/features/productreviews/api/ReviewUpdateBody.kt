/*
 * Request body that holds only the status string for a review update; @Keep stops code shrinking
 * from renaming it.
 */
package com.ecwid.android.features.productreviews.api

import androidx.annotation.Keep

@Keep
internal data class ReviewUpdateBody(
    val status: String,
)
