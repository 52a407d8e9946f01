/*
 * Returns the binding's TikTok suggestion item; clicking it passes VideoSourceApp.TIKTOK to the
 * view model's openExternalApp.
 */
package com.ecwid.android.features.products.video.view

import com.ecwid.android.uikit.widgets.layouts.ListItemWidget
import videobinding.FragmentAddProductVideoBinding

object SuggestedAppTiktokSelector : (FragmentAddProductVideoBinding) -> ListItemWidget {
    override fun invoke(binding: FragmentAddProductVideoBinding): ListItemWidget {
        return binding.fragmentAddProductVideoSuggestedAppTiktok
    }
}
