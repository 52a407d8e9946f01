package com.ecwid.android.ui.product.productdetails.view

import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.features.gallery.api.toErrorMessageRes
import app.ui.window.UiMessages

/**
 * Shows a gallery load error to the user as a message, using the message resource that
 * toErrorMessageRes gives for that error.
 */
internal class GalleryResultHandler : (GalleryHelper.LoadError) -> Unit {

    override fun invoke(result: GalleryHelper.LoadError) {
        UiMessages.showMessage(result.toErrorMessageRes())
    }
}
