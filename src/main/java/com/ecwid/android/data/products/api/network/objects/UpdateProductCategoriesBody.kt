package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep

/**
 * Replaces a product's categories; a null [defaultCategoryId] is sent as null.
 */
@Keep
data class UpdateProductCategoriesBody(
    val defaultCategoryId: Long?,
    val categoryIds: List<Long>
)
