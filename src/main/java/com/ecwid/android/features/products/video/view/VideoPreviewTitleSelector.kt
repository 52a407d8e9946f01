/*
 * Returns the preview title text, which render shows only in PREVIEW when the title is not blank.
 */
package com.ecwid.android.features.products.video.view

import android.widget.TextView
import videobinding.FragmentAddProductVideoBinding

object VideoPreviewTitleSelector : (FragmentAddProductVideoBinding) -> TextView {
    override fun invoke(binding: FragmentAddProductVideoBinding): TextView {
        return binding.fragmentAddProductVideoPreviewTitle
    }
}
