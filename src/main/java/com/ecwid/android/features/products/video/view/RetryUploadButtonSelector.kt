/*
 * Returns the binding's reload-cover button, which the fragment uses to retry a failed cover
 * upload.
 */
package com.ecwid.android.features.products.video.view

import com.google.android.material.button.MaterialButton
import videobinding.FragmentAddProductVideoBinding

object RetryUploadButtonSelector : (FragmentAddProductVideoBinding) -> MaterialButton {
    override fun invoke(binding: FragmentAddProductVideoBinding): MaterialButton {
        return binding.fragmentAddProductVideoReloadCoverButton
    }
}
