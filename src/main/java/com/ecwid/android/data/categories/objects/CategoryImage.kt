package com.ecwid.android.data.categories.objects

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A category's original image: its address and its size in pixels (0 when the server gives none). */
@Parcelize
data class CategoryImage(
    val url: String?,
    val width: Int,
    val height: Int
) : Parcelable
