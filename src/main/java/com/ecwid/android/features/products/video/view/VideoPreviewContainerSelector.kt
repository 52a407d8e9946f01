/*
 * Returns the preview container, which render shows only in the UPLOADING, PREVIEW and DELETING
 * states.
 */
package com.ecwid.android.features.products.video.view

import android.widget.LinearLayout
import videobinding.FragmentAddProductVideoBinding

object VideoPreviewContainerSelector : (FragmentAddProductVideoBinding) -> LinearLayout {
    override fun invoke(binding: FragmentAddProductVideoBinding): LinearLayout {
        return binding.fragmentAddProductVideoPreviewContainer
    }
}
