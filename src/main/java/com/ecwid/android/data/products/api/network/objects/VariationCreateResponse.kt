package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep

/**
 * Response containing newly created variation [id].
 */
@Keep
data class VariationCreateResponse(
    val id: Long,
)
