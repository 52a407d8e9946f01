/*
 * Returns the no-cover placeholder, shown in PREVIEW when there is no cover URL or its load
 * failed.
 */
package com.ecwid.android.features.products.video.view

import android.widget.LinearLayout
import videobinding.FragmentAddProductVideoBinding

object NoCoverPlaceholderSelector : (FragmentAddProductVideoBinding) -> LinearLayout {
    override fun invoke(binding: FragmentAddProductVideoBinding): LinearLayout {
        return binding.fragmentAddProductVideoNoCoverPlaceholder
    }
}
