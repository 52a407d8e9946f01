/*
 * Holds the delete count from a category delete response, defaulting to zero.
 */
package com.ecwid.android.data.categories.api.network.objects

import androidx.annotation.Keep

@Keep
data class DeleteCategoryResponse(
    val deleteCount: Long = 0
)
