/*
 * Returns the binding's delete-video section, which render shows only in PREVIEW for a video the
 * screen was opened with.
 */
package com.ecwid.android.features.products.video.view

import com.ecwid.android.general.base.views.SectionWithLinearContentView
import videobinding.FragmentAddProductVideoBinding

object DeleteVideoSectionSelector : (FragmentAddProductVideoBinding) -> SectionWithLinearContentView {
    override fun invoke(binding: FragmentAddProductVideoBinding): SectionWithLinearContentView {
        return binding.fragmentAddProductVideoSectionDeleteVideo
    }
}
