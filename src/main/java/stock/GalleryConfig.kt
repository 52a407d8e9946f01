package stock

import app.analytics.Analytics2

/** Analytics of a product's gallery: an image was added, from the gallery or the camera. */
class GalleryConfig(private val analytics: Analytics2) {

    /** The image at [path] was saved for upload; [source] names where it came from. */
    fun onImageSaved(path: String, source: String?) {
        analytics.trackGlobalEvent("product_image_added", "source" to (source ?: ""))
    }
}
