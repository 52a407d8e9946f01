/*
 * Holds a category as an immutable, parcelable value: names, translations, product ids and counts,
 * enabled flag, sort order, page url and images.
 */
package com.ecwid.android.data.categories.objects

import android.os.Parcelable
import com.ecwid.android.data.products.objects.images.ImageReference
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category constructor(
    @JvmField val categoryId: Long,
    val parentId: Long?,
    @JvmField val name: String,
    val nameTranslated: Map<String, String>,
    val description: String,
    val descriptionTranslated: Map<String, String>,
    @JvmField val productIds: List<Long>,
    val productCount: Long,
    val enabledProductCount: Long,
    @JvmField val enabled: Boolean,
    val subcategorySortOrder: Int,
    val categoryPageUrl: String?,
    @JvmField val categoryImage: ImageReference,
    val originalImage: CategoryImage?
) : Parcelable {

    /**
     * An empty companion lets extensions target Category.Companion.
     */
    companion object
}
