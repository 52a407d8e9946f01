/*
 * Returns the binding's Instagram suggestion item; clicking it passes VideoSourceApp.INSTAGRAM to
 * the view model's openExternalApp.
 */
package com.ecwid.android.features.products.video.view

import com.ecwid.android.uikit.widgets.layouts.ListItemWidget
import videobinding.FragmentAddProductVideoBinding

object SuggestedAppInstagramSelector : (FragmentAddProductVideoBinding) -> ListItemWidget {
    override fun invoke(binding: FragmentAddProductVideoBinding): ListItemWidget {
        return binding.fragmentAddProductVideoSuggestedAppInstagram
    }
}
