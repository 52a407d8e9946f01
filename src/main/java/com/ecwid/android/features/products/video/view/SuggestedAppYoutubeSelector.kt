/*
 * Returns the binding's YouTube suggestion item; clicking it passes VideoSourceApp.YOUTUBE to the
 * view model's openExternalApp.
 */
package com.ecwid.android.features.products.video.view

import com.ecwid.android.uikit.widgets.layouts.ListItemWidget
import videobinding.FragmentAddProductVideoBinding

object SuggestedAppYoutubeSelector : (FragmentAddProductVideoBinding) -> ListItemWidget {
    override fun invoke(binding: FragmentAddProductVideoBinding): ListItemWidget {
        return binding.fragmentAddProductVideoSuggestedAppYoutube
    }
}
