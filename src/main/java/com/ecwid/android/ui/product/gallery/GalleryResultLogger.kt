/*
 * Shows a gallery load error to the user as a UI message, mapping the error to a string resource
 * through toErrorMessageRes.
 */
package com.ecwid.android.ui.product.gallery

import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.features.gallery.api.toErrorMessageRes
import app.ui.window.UiMessages

class GalleryResultLogger : (GalleryHelper.LoadError) -> Unit {
	// ===============================================================================================================
	//
	// Interface: (GalleryHelper.LoadError) -> Unit
	//
	// ===============================================================================================================

    override fun invoke(result: GalleryHelper.LoadError) {
        // Every LoadError yields a message; nothing here filters by the kind of error.
        UiMessages.showMessage(result.toErrorMessageRes())
    }
}
