package app.gallery

import app.files.tryConvertToUri
import com.ecwid.android.features.gallery.api.GalleryHelper

/**
 * Creates a photo file, remembers its uri and launches the camera with it.
 */
internal class GalleryImageSaver(
    private val receiver: GalleryHelper,
) : () -> Unit {
    override fun invoke() {
        // If file creation or uri conversion throws or gives null, nothing is saved and the camera
        // is not launched.
        runCatching {
            receiver.createPhotoFile()?.tryConvertToUri()
        }.getOrNull()?.also { uri ->
            receiver.lastCameraResultUri = uri
            // The uri is saved before launching. If there is no launcher, it stays saved anyway.
            receiver.takePhotoLauncher?.launch(uri)
        }
    }
}
