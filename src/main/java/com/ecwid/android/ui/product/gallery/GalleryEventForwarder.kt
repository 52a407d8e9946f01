/*
 * Hands an uploading image to the presenter's product store through loadOrderSummary, but only
 * while the presenter holds gallery state; otherwise the image is dropped silently.
 */
package com.ecwid.android.ui.product.gallery

import app.upload.ProductUploadingImage
import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter

internal class GalleryEventForwarder(private val presenter: ProductGalleryPresenter) : (ProductUploadingImage) -> Unit {
	// ===============================================================================================================
	//
	// Interface: (ProductUploadingImage) -> Unit
	//
	// ===============================================================================================================

	override fun invoke(image: ProductUploadingImage) {
        // The state value itself is unused; the check only stops the call when there is no gallery
        // state.
        presenter.galleryState ?: return

        presenter.productStore.loadOrderSummary(image)
    }
}
