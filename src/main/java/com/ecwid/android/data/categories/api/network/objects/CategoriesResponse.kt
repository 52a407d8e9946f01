/*
 * Describes the JSON of one categories page: its paging counters and its Category items, each of
 * which may carry an ImageDetails for its original image. Every field has a default of zero, an
 * empty list or null.
 */
package com.ecwid.android.data.categories.api.network.objects

import androidx.annotation.Keep

/**
 * One page of categories (api/v3/{storeId}/categories); a single category comes back as
 * [Category]. CategoryNetworkMapper fills in the defaults for missing fields.
 */
@Keep
data class CategoriesResponse(
    val total: Int = 0,
    val count: Int = 0,
    val offset: Int = 0,
    val limit: Int = 0,
    val items: List<Category> = emptyList()
) {

    /**
     * One category as the server sends it. Every field is nullable, so a category that leaves
     * fields out still fits. The translated maps hold names and descriptions by language code.
     */
    @Keep
    data class Category(
        val id: Long? = null,
        val parentId: Long? = null,
        val orderBy: Int? = null,
        val name: String? = null,
        val nameTranslated: Map<String, String>? = null,
        val description: String? = null,
        val descriptionTranslated: Map<String, String>? = null,
        val url: String? = null,
        val productCount: Long? = null,
        val enabledProductCount: Long? = null,
        val enabled: Boolean? = null,
        val productIds: List<Long>? = null,
        val thumbnailUrl: String? = null,
        val hdThumbnailUrl: String? = null,
        val imageUrl: String? = null,
        val originalImageUrl: String? = null,
        val originalImage: ImageDetails? = null
    )

    /**
     * The original image's address and its size in pixels, each null when the reply leaves it out.
     */
    @Keep
    data class ImageDetails(
        val url: String? = null,
        val width: Int? = null,
        val height: Int? = null
    )
}
