package com.ecwid.android.data.categories.objects

import android.os.Parcelable
import com.ecwid.android.data.products.objects.images.ImageReference
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category constructor(
    val categoryId: Long,
    val parentId: Long?,
    val name: String,
    val nameTranslated: Map<String, String>,
    val description: String,
    val descriptionTranslated: Map<String, String>,
    val productIds: List<Long>,
    val productCount: Long,
    val enabledProductCount: Long,
    val enabled: Boolean,
    val subcategorySortOrder: Int,
    val categoryPageUrl: String?,
    val categoryImage: ImageReference,
    val originalImage: CategoryImage?
) : Parcelable {

    companion object
}
