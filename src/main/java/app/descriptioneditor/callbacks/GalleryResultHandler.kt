/*
 * Casts its argument to a gallery load error and shows the message resource mapped from that error
 * through UiMessages.
 */
package app.descriptioneditor.callbacks

import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.features.gallery.api.toErrorMessageRes
import app.ui.window.UiMessages

class GalleryResultHandler : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        UiMessages.showMessage((error as GalleryHelper.LoadError).toErrorMessageRes())
    }
}
