/*
 * Returns the one-line URL field, which feeds each edit into the state and is disabled while
 * uploading or deleting.
 */
package com.ecwid.android.features.products.video.view

import com.ecwid.android.general.base.views.OneLineEditView
import videobinding.FragmentAddProductVideoBinding

object VideoUrlEditSelector : (FragmentAddProductVideoBinding) -> OneLineEditView {
    override fun invoke(binding: FragmentAddProductVideoBinding): OneLineEditView {
        return binding.fragmentAddProductVideoEditVideoUrl
    }
}
