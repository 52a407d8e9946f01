package com.ecwid.android.ui.product.productdetails.view

import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.features.gallery.api.toErrorMessageRes
import app.ui.window.UiMessages

internal class GalleryResultHandler : (GalleryHelper.GalleryResult) -> Unit {

    override fun invoke(result: GalleryHelper.GalleryResult) {
        UiMessages.showMessage(result.toErrorMessageRes())
    }
}
