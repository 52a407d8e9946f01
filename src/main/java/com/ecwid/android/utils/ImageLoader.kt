package com.ecwid.android.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import images.ImageCacheProvider

/**
 * Loads one list item's image with the app's cache options; clear() cancels that load and frees its image when
 * the item is recycled.
 */
class ImageLoader {

    private var target: ImageView? = null

    fun load(url: String?, context: Context, imageView: ImageView) {
        target = imageView
        val request = Glide.with(context).load(url).apply(ImageCacheProvider.requestOptions())
        ImageCacheProvider.loadInto(request, imageView, url)
    }

    fun clear() {
        target?.let { Glide.with(it.context).clear(it) }
        target = null
    }
}
