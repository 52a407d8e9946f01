package com.ecwid.android.features.gallery.api

import androidx.annotation.StringRes

/** The message to show for a gallery load error (see GalleryErrorMapperKt). */
@StringRes
fun GalleryHelper.LoadError.toErrorMessageRes(): Int = GalleryErrorMapperKt.toErrorMessageRes(this)
