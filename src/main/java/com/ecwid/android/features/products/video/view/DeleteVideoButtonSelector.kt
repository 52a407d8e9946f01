/*
 * Returns the binding's delete button, whose click opens the remove-video dialog once a video id
 * is saved.
 */
package com.ecwid.android.features.products.video.view

import com.google.android.material.button.MaterialButton
import videobinding.FragmentAddProductVideoBinding

object DeleteVideoButtonSelector : (FragmentAddProductVideoBinding) -> MaterialButton {
    override fun invoke(binding: FragmentAddProductVideoBinding): MaterialButton {
        return binding.fragmentAddProductVideoDeleteVideoButton
    }
}
