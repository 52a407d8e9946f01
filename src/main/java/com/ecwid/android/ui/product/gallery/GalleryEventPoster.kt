/*
 * For an uploading image, builds a ProductFlagTask from the upload id and the current product id.
 * It passes that task to RxUtils.subscribeAsync, with the product store's post method as the
 * result receiver. It returns without work when the presenter has no gallery state.
 */
package com.ecwid.android.ui.product.gallery

import app.coroutine.ProductFlagTask
import app.core2.RxUtils
import app.product.sync.ProductsModel
import app.upload.ProductUploadingImage
import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter

internal class GalleryEventPoster(private val presenter: ProductGalleryPresenter) : (ProductUploadingImage) -> Unit {
	// ===============================================================================================================
	//
	// Interface: (ProductUploadingImage) -> Unit
	//
	// ===============================================================================================================

    override fun invoke(image: ProductUploadingImage) {
        val galleryState = presenter.galleryState ?: return
        val uploadId = image.uploadId

        // The method reference is bound to the store instance read at this moment.
        val postEvent = presenter.productStore::post
        val task = ProductFlagTask(ProductsModel.repository, uploadId, galleryState.productId)

        RxUtils.subscribeAsync(postEvent, null, task, 2)
    }
}
