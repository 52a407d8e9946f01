/*
 * Runs a confirmed delete for the gallery in mode 0; any other mode rebinds a related category and
 * finishes its editing. In mode 0 it takes the image at the presenter's imageIndex. An item id of
 * "0" deletes the whole product. Any other id is parsed as a Long, and only that image is deleted.
 * Both deletes run on the IO scheduler, report on the main thread and use their own success and
 * error lambdas built from the product id.
 */
package com.ecwid.android.ui.product.gallery

import app.coroutine.DeleteProductImageTask
import app.coroutine.DeleteProductTask
import app.product.sync.ProductErrorLambda
import app.product.sync.ProductFetchLambda
import app.product.sync.ProductsModel
import app.product.sync.LoadErrorSendLambda
import app.product.sync.ProductsSuccessLambda
import app.productdetails.relatedcategory.RelatedCategoryPresenter
import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The receiver must fit the mode: a ProductGalleryPresenter for 0 and a RelatedCategoryPresenter
 * otherwise, or the cast fails.
 */
class ImageDeleteConfirmAction(private val receiver: Any, private val mode: Int) : () -> Unit {
	// ===============================================================================================================
	//
	// Methods
	//
	// ===============================================================================================================

	//-- PUBLIC: Action Lambda -------------

	override fun invoke() {
		when (this.mode) {
			0 -> {
                val presenter = receiver as ProductGalleryPresenter

                val galleryState = presenter.galleryState ?: return
                val fragment = presenter.galleryFragment ?: return

                // Each guard here ends the action silently: no state, no fragment, no item at
                // imageIndex, or an item whose id is null.
                val item = fragment.getImageItem(presenter.imageIndex) ?: return
                val itemId = item.id ?: return

                // Only the exact string "0" picks the product delete. For example, id "0" runs
                // DeleteProductTask, while id "57" runs DeleteProductImageTask with 57.
                val result = itemId == "0"

                val productId = galleryState.productId

                if (result) {
                    val handleSuccess = ProductsSuccessLambda(productId)
                    val handleError = LoadErrorSendLambda(productId)

                    Single.fromCallable(DeleteProductTask(ProductsModel.repository, productId)::invoke)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleSuccess::invoke, handleError::invoke)
                } else {
                    // A non-numeric id throws NumberFormatException here, on the calling thread,
                    // before any task is built.
                    val id = itemId.toLong()

                    val handleSuccess = ProductFetchLambda(productId)
                    val handleError = ProductErrorLambda(productId)

                    Single.fromCallable(DeleteProductImageTask(ProductsModel.repository, productId, id)::invoke)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleSuccess::invoke, handleError::invoke)
                }
            }
            else -> {
                val fragment_receiver = receiver as RelatedCategoryPresenter
                // The category is bound before editing ends; if the presenter has no fragment,
                // only the binding happens.
                fragment_receiver.bindRelatedCategory()

                fragment_receiver.fragment?.finishEditing()
            }
		}
	}
}
