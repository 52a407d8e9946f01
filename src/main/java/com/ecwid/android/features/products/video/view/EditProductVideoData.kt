/*
 * Parcelable bundle of a product video's id, URL, title and cover URL, each nullable and null by
 * default.
 */
package com.ecwid.android.features.products.video.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditProductVideoData(
    val productVideoId: String? = null,
    val productVideoUrl: String? = null,
    val productVideoTitle: String? = null,
    val productVideoCoverUrl: String? = null,
) : Parcelable
