/*
 * Reports a gallery load error to the user by mapping it to a message resource and showing it
 * through the UI message helper.
 */
package category.details.callbacks

import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.features.gallery.api.toErrorMessageRes

import app.ui.window.UiMessages.showMessage

class GalleryResultLambda : (GalleryHelper.LoadError) -> Unit {

    override fun invoke(result: GalleryHelper.LoadError) {
        showMessage(result.toErrorMessageRes())
    }

}
