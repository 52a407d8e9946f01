/*
 * Callback that applies the fragment's dragged image order through the presenter. Without a
 * connecting network it only shows a network error. Otherwise it reads the new order and leaves
 * edit mode with resetGallery. It saves the order and shows progress only when the order differs
 * from the stored images.
 */
package com.ecwid.android.ui.product.gallery

import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter
import network.isNetworkConnectingOrConnecting

internal class PresenterRefreshReference(
    private val receiver: ProductGalleryPresenter
) : () -> Unit {

    override fun invoke() {
        with(receiver) {
            // Comparing with false sends a missing fragment or context to the else branch, where
            // the let then does nothing.
            if (galleryFragment?.requireContext()?.isNetworkConnectingOrConnecting() == false) {
                galleryFragment?.showNetworkError()
            } else {
                galleryFragment?.let { galleryFragment ->

                    val newOrder = galleryFragment.updateItemPositions()

                    // only issue changes if there are any
                    if (newOrder == galleryState?.images) {
                        resetGallery()
                    } else {
                        resetGallery()
                        saveImageOrder(newOrder)
                        receiver.galleryFragment
                            ?.showProgress()
                    }
                }
            }
        }
    }
}
