package category.details.callbacks

import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.features.gallery.api.toErrorMessageRes

import app.ui.window.showMessage

class GalleryResultLambda : (GalleryHelper.GalleryResult) -> Unit {

    override fun invoke(result: GalleryHelper.GalleryResult) {
        // Every gallery result is shown as its mapped error message.
        showMessage(result.toErrorMessageRes())
    }

}
