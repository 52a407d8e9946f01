/*
 * Returns the video section, which labels the URL field for accessibility and shows helper or
 * error text for each state.
 */
package com.ecwid.android.features.products.video.view

import com.ecwid.android.general.base.views.SectionWithLinearContentView
import videobinding.FragmentAddProductVideoBinding

object VideoSectionSelector : (FragmentAddProductVideoBinding) -> SectionWithLinearContentView {
    override fun invoke(binding: FragmentAddProductVideoBinding): SectionWithLinearContentView {
        return binding.fragmentAddProductVideoSectionVideo
    }
}
