package com.ecwid.android.data.categories.api.network.objects

import androidx.annotation.Keep

/**
 * The reply to creating a category: only the new category's id.
 */
@Keep
data class CreateCategoryResponse(
    val id: Long = 0
)
