/*
 * Returns the binding's change-cover button; render shows it only in PREVIEW and relabels it by
 * cover state.
 */
package com.ecwid.android.features.products.video.view

import com.google.android.material.button.MaterialButton
import videobinding.FragmentAddProductVideoBinding

object ChangeCoverButtonSelector : (FragmentAddProductVideoBinding) -> MaterialButton {
    override fun invoke(binding: FragmentAddProductVideoBinding): MaterialButton {
        return binding.fragmentAddProductVideoChangeCoverButton
    }
}
