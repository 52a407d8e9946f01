package fileshare

import com.ecwid.android.ui.product.gallery.GalleryImageView
import filepresenter.FileMenuState

/** The preview image of the file screen has started loading: the presenter shows the progress. */
class ImageLoadingStartedListener(private val presenter: FileMenuState) : GalleryImageView.ImageLoadingStartedListener {
    override fun onImageLoadingStarted() {
        presenter.onFileLoadingStarted()
    }
}
