package com.ecwid.android.data.categories.api.network.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The body of a category creation. [names] and [descriptions] hold the translations by language
 * code; a null field is not sent.
 */
@Keep
data class CreateCategoryBody(
    val name: String? = null,
    @SerializedName("nameTranslated")
    val names: Map<String, String>? = null,
    val parentId: Long? = null,
    val description: String? = null,
    @SerializedName("descriptionTranslated")
    val descriptions: Map<String, String>? = null,
    val enabled: Boolean? = null
)
