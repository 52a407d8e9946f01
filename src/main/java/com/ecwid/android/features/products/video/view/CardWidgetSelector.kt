/*
 * Hands the binding's card widget to the fragment's cardWidget delegate as a plain function from
 * binding to view.
 */
package com.ecwid.android.features.products.video.view

import com.ecwid.android.general.base.views.CardWidget
import videobinding.FragmentAddProductVideoBinding

object CardWidgetSelector : (FragmentAddProductVideoBinding) -> CardWidget {
    override fun invoke(binding: FragmentAddProductVideoBinding): CardWidget {
        return binding.fragmentAddProductVideoCard
    }
}
