/*
 * Returns the binding's learn-more section, which render shows only in listed environments and in
 * NEW or error states.
 */
package com.ecwid.android.features.products.video.view

import com.ecwid.android.general.base.views.SectionWithLinearContentView
import videobinding.FragmentAddProductVideoBinding

object LearnMoreSectionSelector : (FragmentAddProductVideoBinding) -> SectionWithLinearContentView {
    override fun invoke(binding: FragmentAddProductVideoBinding): SectionWithLinearContentView {
        return binding.fragmentAddProductVideoSectionLearnMore
    }
}
