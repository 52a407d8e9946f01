package com.ecwid.android.data.categories.api.network.objects

import androidx.annotation.Keep

/**
 * The fields of a category update; a null field is not sent and stays unchanged on the server.
 * [products] replaces the category's product list.
 */
@Keep
data class UpdateCategoryBody(
    val name: String? = null,
    val nameTranslated: Map<String, String>? = null,
    val description: String? = null,
    val descriptionTranslated: Map<String, String>? = null,
    val showOnFrontPage: Long? = null,
    val products: List<Long>? = null,
    val enabled: Boolean? = null
)
