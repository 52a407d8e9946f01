/*
 * Returns the content layout, not the card, as the root whose size changes the fragment animates.
 */
package com.ecwid.android.features.products.video.view

import android.widget.LinearLayout
import videobinding.FragmentAddProductVideoBinding

object RootViewSelector : (FragmentAddProductVideoBinding) -> LinearLayout {
    override fun invoke(binding: FragmentAddProductVideoBinding): LinearLayout {
        return binding.fragmentAddProductVideoContent
    }
}
