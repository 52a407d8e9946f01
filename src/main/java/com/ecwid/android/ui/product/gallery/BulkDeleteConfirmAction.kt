/*
 * Runs a confirmed action whose behaviour depends on mode. Mode 0 deletes the selected gallery
 * images of a product; any other mode finishes the related-category analytics and sends tracking.
 * In mode 0 the grid is updated at once without the selected images. The delete then runs on the
 * IO scheduler and reports to its success and error lambdas on the main thread. Meanwhile the
 * presenter's gallery is reset and progress is shown.
 */
package com.ecwid.android.ui.product.gallery

import app.api.AnalyticsTracker
import app.coroutine.DeleteProductImagesTask
import app.product.sync.ProductErrorLambda2
import app.product.sync.ProductFilterLambda
import app.product.sync.ProductsModel
import app.productdetails.relatedcategory.RelatedCategoryPresenter
import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The receiver must fit the mode: a ProductGalleryPresenter for 0 and a RelatedCategoryPresenter
 * otherwise. A wrong pairing fails on the cast.
 */
class BulkDeleteConfirmAction(private val receiver: Any, private val mode: Int) : () -> Unit {
	// ===============================================================================================================
	//
	// Methods
	//
	// ===============================================================================================================

	override fun invoke() {
		when (this.mode) {
			0 -> {
                val presenter = receiver as ProductGalleryPresenter

                // With no gallery state or no fragment, the action ends without doing anything.
                val galleryState = presenter.galleryState ?: return

                val fragment = presenter.galleryFragment ?: return

                // This list, with positions taken from the fragment, feeds both the grid update
                // below and the delete task.
                val images = fragment.updateItemPositions()

                // Selected images are dropped from the grid before the server answers. For
                // example, images A, B, C with B selected show A and C.
                val actualImages = images.filterNot { image ->
                    presenter.pendingRequests.contains(image.id)
                }

                presenter.galleryFragment?.setImages(actualImages, galleryState.uploadingImages, galleryState.videoCoverIds)

                // Each selected id is turned into a Long through its string form; an id that is
                // not numeric throws NumberFormatException here, before any task starts.
                val items = presenter.pendingRequests.map { id ->
                    id.toString().toLong()
                }

                // Handle results
                val handleSuccess = ProductFilterLambda(galleryState.productId, ArrayList(items))
                val handleError = ProductErrorLambda2(galleryState.productId)

                Single.fromCallable(DeleteProductImagesTask(ProductsModel.repository, galleryState.productId, images, ArrayList<Number>(items))::invoke)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(handleSuccess::invoke, handleError::invoke)

                // Reset and progress run right after subscribing, without waiting for the delete
                // to finish.
                presenter.resetGallery()
                presenter.galleryFragment?.showProgress()
            }
            else -> {
                val fragment_receiver = receiver as RelatedCategoryPresenter
                fragment_receiver.analytics.finish()
                AnalyticsTracker.track()
            }
		}
	}
}
