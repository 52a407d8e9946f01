/*
 * Handles a gallery load error by showing, through UiMessages, the message resource mapped from
 * that error.
 */
package app.productvideo.callbacks

import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.features.gallery.api.toErrorMessageRes
import app.ui.window.UiMessages

class GalleryResultLambda : (GalleryHelper.LoadError) -> Unit {
    override fun invoke(error: GalleryHelper.LoadError) {
        UiMessages.showMessage(error.toErrorMessageRes())
    }
}
