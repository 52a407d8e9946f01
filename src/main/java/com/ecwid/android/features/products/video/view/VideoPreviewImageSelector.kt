/*
 * Returns the preview image view, which receives the cover once its URL is unchanged and its load
 * state is LOADED.
 */
package com.ecwid.android.features.products.video.view

import android.widget.ImageView
import videobinding.FragmentAddProductVideoBinding

object VideoPreviewImageSelector : (FragmentAddProductVideoBinding) -> ImageView {
    override fun invoke(binding: FragmentAddProductVideoBinding): ImageView {
        return binding.fragmentAddProductVideoPreviewImage
    }
}
