/*
 * Returns the binding's article list item; clicking it posts the localized help article link as an
 * effect.
 */
package com.ecwid.android.features.products.video.view

import com.ecwid.android.uikit.widgets.layouts.ListItemWidget
import videobinding.FragmentAddProductVideoBinding

object LearnMoreButtonSelector : (FragmentAddProductVideoBinding) -> ListItemWidget {
    override fun invoke(binding: FragmentAddProductVideoBinding): ListItemWidget {
        return binding.fragmentAddProductVideoArticleAddVideo
    }
}
