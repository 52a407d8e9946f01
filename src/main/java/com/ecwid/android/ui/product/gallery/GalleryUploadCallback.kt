/*
 * Receives the destination Uri picked by the user and copies the chosen gallery images to it. It
 * collects the URLs of images that are selected in pendingRequests or match pendingMediaId.
 * ImageCopier runs on the IO scheduler, and its result comes back on the main thread. A snackbar
 * then reports the count, and pendingMediaId is cleared. A null Uri means no destination was
 * chosen, so nothing happens.
 */
package com.ecwid.android.ui.product.gallery

import android.net.Uri
import app.actions2.EmptyActionLambda
import app.actions2.EventPoster
import app.actions2.ListActionLambda
import app.actions2.NullErrorLambda
import app.di10.AppResources
import app.files.download.ImageCopier
import callbacks.ResultCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import res.AppPlurals

/**
 * Downloads the selected gallery images to the picked [Uri].
 */
class GalleryUploadCallback(private val fragment: ProductGalleryFragment) : ResultCallback<Uri?> {
	// ===============================================================================================================
	//
	// Interface: ResultCallback<Uri?>
	//
	// ===============================================================================================================

	override fun onResult(data: Uri?) {
        data ?: return

        val presenter = fragment.presenter

        // Collect the URLs of the selected images and of the pending one.
        val state = presenter.galleryState
        // With no gallery state the list is empty, so nothing is copied, but the snackbar still
        // shows with a count of zero.
        val images = state?.images ?: emptyList()

        // Images without a URL are dropped by mapNotNullTo. For example, three chosen images, one
        // of them without a URL, give a list of 2.
        val list: ArrayList<String> = images
            .filter { image ->
                presenter.pendingRequests.contains(image.id) || (image.id == presenter.pendingMediaId)
            }
            .mapNotNullTo(ArrayList()) { image ->
                image.url
            }

        EmptyActionLambda.invoke()
        Single.fromCallable(ImageCopier(EventPoster.secondHandler, list, data)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ListActionLambda.invoke(it) }, { NullErrorLambda.invoke(it) })

        // The count comes from the URL list before the copy finishes, so it reports how many were
        // queued, not how many succeeded.
        val message = AppResources.resources.getPluralString(AppPlurals.product_image_gallery_images_download, list.size)

        presenter.galleryFragment?.showSnackbar(message)

        // Cleared last, so the single pending image takes part only in this download.
        presenter.pendingMediaId = null
	}
}
