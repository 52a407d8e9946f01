/*
 * Returns the suggested apps section, which render shows in the NEW, URL_ERROR and SERVER_ERROR
 * states and hides otherwise.
 */
package com.ecwid.android.features.products.video.view

import com.ecwid.android.general.base.views.SectionWithLinearContentView
import videobinding.FragmentAddProductVideoBinding

object SuggestedAppsSectionSelector : (FragmentAddProductVideoBinding) -> SectionWithLinearContentView {
    override fun invoke(binding: FragmentAddProductVideoBinding): SectionWithLinearContentView {
        return binding.fragmentAddProductVideoSectionSuggestedApps
    }
}
