/*
 * Returns the circular progress indicator, which render shows only while the screen is in the
 * UPLOADING or DELETING state.
 */
package com.ecwid.android.features.products.video.view

import com.google.android.material.progressindicator.CircularProgressIndicator
import videobinding.FragmentAddProductVideoBinding

object VideoPreviewProgressSelector : (FragmentAddProductVideoBinding) -> CircularProgressIndicator {
    override fun invoke(binding: FragmentAddProductVideoBinding): CircularProgressIndicator {
        return binding.fragmentAddProductVideoPreviewProgressIndicator
    }
}
