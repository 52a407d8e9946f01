/*
 * Returns the reload-cover placeholder, which render shows instead of the image when a loaded
 * cover has an upload error.
 */
package com.ecwid.android.features.products.video.view

import android.widget.LinearLayout
import videobinding.FragmentAddProductVideoBinding

object ReloadCoverPlaceholderSelector : (FragmentAddProductVideoBinding) -> LinearLayout {
    override fun invoke(binding: FragmentAddProductVideoBinding): LinearLayout {
        return binding.fragmentAddProductVideoReloadCoverPlaceholder
    }
}
