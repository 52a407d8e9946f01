/*
 * Callback that, when invoked, calls logError on the given presenter's dialogBus and does nothing
 * else.
 */
package com.ecwid.android.ui.product.gallery

import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter

internal class PresenterCancelReference(
    private val receiver: ProductGalleryPresenter
) : () -> Unit {

    override fun invoke() = with(receiver) {
        dialogBus.logError()
    }
}
